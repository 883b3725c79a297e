// Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback (OkGo is not served): the hooks a request calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Unlike OkGo's, this has no onFinish or onCacheSuccess hook, so nothing runs after onSuccess or
 * onError.
 */
public abstract class AbsCallback<T> {

    /** Main thread, before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** OkHttp's thread: turns the raw answer into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    public abstract void onSuccess(Response<T> response);

    /** Main thread: no answer, a 404 or 5xx answer, or convertResponse threw. */
    public void onError(Response<T> response) {
    }
}
