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

/**
 * Parses a plain (unencrypted) GET answer into dataClass. Error codes as DecryptResultCallback:
 * 70000 for transport errors, 90000 for parse failures, otherwise the server's resCode.
 */
public class GetResultCallback<T extends Result> extends StringCallback {

    public ResultCallback<T> callback;
    public Class<T> dataClass;

    public GetResultCallback(ResultCallback<T> callback, Class<T> dataClass) {
        CheckUtils.checkNotNull(dataClass, "Class");
        this.callback = callback;
        this.dataClass = dataClass;
    }

    private void parseResponse(HttpResponse<String> response) {
        String json = response.body();
        try {
            if (TextUtils.isEmpty(json)) {
                callback.onFailed("90000", "service data not applicable! = " + json);
                return;
            }
            T entity = JsonUtils.fromJson(json, dataClass);
            if (entity == null) {
                callback.onFailed("90000", "service data not applicable! entity == null" + json);
                return;
            }

            // Only resCode "000000" counts as success. Any other code is passed on with the json
            // as the reason.
            if ("000000".equals(entity.getResCode())) {
                callback.onSuccess(entity);
            } else {
                callback.onFailed(entity.getResCode(), json);
            }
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
