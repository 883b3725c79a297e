/*
 * Hooks that a single request calls, driven by Request.execute and its delivery. Only
 * convertResponse and onSuccess must be written; the rest do nothing by default.
 */
package com.rich.czlylibary.http.callback;

import com.rich.czlylibary.http.model.HttpResponse;
import com.rich.czlylibary.http.model.Progress;
import com.rich.czlylibary.http.request.base.Request;

/**
 * The hooks of one request. All but convertResponse run on the main thread: onStart before the
 * request is sent, then onSuccess or onError, then onFinish.
 */
public abstract class RequestCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    /** OkHttp's thread: turns the raw answer into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(HttpResponse<T> response);

    /** No answer, a 404 or 5xx answer, or convertResponse threw: the cause is getException(). */
    public void onError(HttpResponse<T> response) {
    }

    /**
     * Runs after onSuccess or onError, but not for a request cancelled before an answer arrived.
     */
    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }
}
