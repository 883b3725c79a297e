/*
 * Adapts an OkGo request callback to the SDK's ResultCallback for the device report request.
 * convertResponse reads the raw OkHttp body once, logs it and parses it with Gson into a Result,
 * and the onSuccess override receives a Result. onSuccess forwards that Result only when its code
 * is "0", after storing the current device id in SPUtils under isBindD. Every other code is
 * reported to the caller as 2222, and a failed request reaches onError and is reported as 11111.
 * The wrapped callback may be null, and then outcomes are only logged.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;
import com.google.gson.Gson;

import okhttp3.Response;

    /**
     * Parses the response with Gson itself and maps the outcome onto the SDK's ResultCallback
     * codes.
     */
    public final class DeviceReportCallback extends AbsCallback<Result> {
        /**
         * Final and possibly null. Both onSuccess and onError check it before forwarding.
         */
        public final ResultCallback callback;

        public DeviceReportCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override // com.lzy.okgo.callback.AbsCallback
        public void onStart(Request<Result, ? extends Request> request) {
            LogUtils.eTag("HttpProxy", "leadDeviceId:onStart", "");
        }

        @Override // com.lzy.okgo.convert.Converter
        public Result convertResponse(Response response) throws Throwable {
            // An OkHttp body can be read only once, so the text is kept for both the log and the
            // parse.
            String body = response.body().string();
            try {
                LogUtils.eTag("HttpProxy", "leadDeviceId:convertResponse", body);
            } catch (Exception unused) {
            }
            // Gson throws on malformed JSON, and that throw leaves convertResponse, so no Result
            // is produced for the request.
            return new Gson().fromJson(body, Result.class);
        }

        @Override // com.lzy.okgo.callback.Callback
        public void onSuccess(com.lzy.okgo.model.Response<Result> response) {
            try {
                // A null body makes toString throw. The empty catch keeps that throw from skipping
                // the null-aware check below.
                LogUtils.eTag("HttpProxy", "leadDeviceId:onSuccess", response.body().toString());
            } catch (Exception unused) {
            }
            if (this.callback != null) {
                // Only a "0" code counts as success. The current device id is then stored under
                // isBindD with a synchronous commit.
                if (response.body() != null && "0".equals(response.body().getResCode())) {
                    String deviceId = HttpProxy.getDeviceId();
                    SPUtils.getInstance().put("isBindD", deviceId, true);
                    this.callback.onSuccess(response.body());
                    return;
                }
                // Any other code reaches the caller as 2222, with the whole body text as the
                // message.
                this.callback.onFailed("2222", String.valueOf(response.body()));
            }
        }

        @Override // com.lzy.okgo.callback.AbsCallback
        public void onError(com.lzy.okgo.model.Response<Result> response) {
            // The base class handling runs before the caller hears of the failure.
            super.onError(response);
            // Stays empty if the body is null, so the caller always gets a non-null message with
            // code 11111.
            String message = "";
            try {
                message = "" + response.body().toString();
                LogUtils.eTag("HttpProxy", "leadDeviceId:onError", message);
            } catch (Exception unused) {
            }
            if (this.callback != null) {
                this.callback.onFailed("11111", message);
            }
        }
    }
