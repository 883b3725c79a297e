/*
 * Maps a string HTTP response straight to a typed ResultCallback result, without decryption. The
 * body is parsed into dataClass with JsonUtils, and any non-null entity counts as success whatever
 * its result code. Transport errors report 70000; empty, unparsable or null-entity bodies report
 * 90000. Start and finish events are forwarded to the callback after the parent's handling.
 */
package com.rich.czlylibary.manager;

import android.text.TextUtils;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.http.callback.StringCallback;
import com.rich.czlylibary.http.model.HttpResponse;
import com.rich.czlylibary.http.request.base.Request;
import com.rich.czlylibary.sdk.ResultCallback;
import com.rich.czlylibary.utils.CheckUtils;
import com.rich.czlylibary.utils.JsonUtils;
import com.rich.czlylibary.utils.LogUtils;
import com.google.gson.JsonSyntaxException;

public class ParsedResultCallback<T extends Result> extends StringCallback {

    public ResultCallback<T> callback;
    public Class<T> dataClass;

    public ParsedResultCallback(ResultCallback<T> callback, Class<T> dataClass) {
        CheckUtils.checkNotNull(dataClass, "Class");
        this.callback = callback;
        this.dataClass = dataClass;
    }

    private void parseResponse(HttpResponse<String> response) {
        String json = response.body();
        try {
            // An empty or null body fails with the same message text that DecryptResultCallback
            // uses for a failed decryption.
            if (TextUtils.isEmpty(json)) {
                callback.onFailed("90000", "decrypt failed!");
                return;
            }
            T entity = JsonUtils.fromJson(json, dataClass);
            if (entity == null) {
                callback.onFailed("90000", "service data not applicable! entity == null" + json);
                return;
            }

            // Unlike DecryptResultCallback there is no resCode check, so a server-side error code
            // still reaches onSuccess.
            callback.onSuccess(entity);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            callback.onFailed("90000", "service data not applicable! = " + json);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LogUtils.log("onFinish");
        callback.onFinish();
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        callback.onStart();
        LogUtils.log("onStart");
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
        LogUtils.log("onFailed");
        callback.onFailed("70000", response.getException().toString());
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        LogUtils.log("onSuccess");
        parseResponse(response);
    }

}
