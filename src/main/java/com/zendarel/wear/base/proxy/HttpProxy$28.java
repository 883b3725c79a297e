/*
 * Adapts a caller's ResultCallback for a download-authorization request: each of the four SDK
 * events is logged under the "HttpProxy" tag and then passed to the wrapped callback, which may be
 * null. On failure the result code is also passed to HttpProxy.checkVipError, which may open the
 * VIP screen.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.DownloadAuthInfo;
import com.rich.czlylibary.sdk.ResultCallback;

public final class HttpProxy$28 implements ResultCallback<DownloadAuthInfo> {
    /**
     * Callback that receives every forwarded event; each method checks it for null, so a null
     * callback only means the events are logged.
     */
    public final ResultCallback callback;

    public HttpProxy$28(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onSuccess(DownloadAuthInfo downloadAuthInfo) {
        LogUtils.eTag("HttpProxy", "getAuthDownload:onSuccess", "");
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(downloadAuthInfo);
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onStart() {
        LogUtils.eTag("HttpProxy", "getAuthDownload:onStart", "");
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onStart();
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFailed(String resCode, String resMessage) {
        LogUtils.eTag("HttpProxy", "getAuthDownload:onFailed", resCode+":::"+ resMessage);
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailed(resCode, resMessage);
        }
        // Runs after the caller's onFailed, so the caller sees the failure before any VIP page is
        // started.
        HttpProxy.checkVipError(resCode);
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFinish() {
        LogUtils.eTag("HttpProxy", "getAuthDownload:onFinish", "");
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFinish();
        }
    }
}
