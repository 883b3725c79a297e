/*
 * Relays the SDK's login QR code result to a ResultCallback that is assigned to the public field
 * after construction. onSuccess logs the QR code URL before it forwards the result. onFailed runs
 * HttpProxy.checkVipError on the code, then logs and forwards. Start and finish are passed on as
 * they come. Each method catches its own exceptions, so nothing thrown here or by the caller
 * reaches the SDK.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.QnxLoginQrCode;
import com.rich.czlylibary.sdk.ResultCallback;

// 获取登录二维码
public final class LoginQrCodeCallback implements ResultCallback<QnxLoginQrCode> {
    /**
     * Set after construction. Every forward except onStart checks it for null.
     */
    public ResultCallback callback;

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onStart() {
        try {
            // An unset callback throws a NullPointerException here, and the empty catch swallows
            // it without a log line.
            callback.onStart();
        } catch (Exception unused) {
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onSuccess(QnxLoginQrCode qnxLoginQrCode) {
        try {
            // getQrCodeUrl() throws on a null result. The catch logs it, and the caller never gets
            // onSuccess.
            LogUtils.eTag("getQnxLoginQrCode:onSuccess", qnxLoginQrCode.getQrCodeUrl());
            if (callback != null) {
                callback.onSuccess(qnxLoginQrCode);
            }
        } catch (Exception e) {
            LogUtils.eTag("getQnxLoginQrCode:onSuccess", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The VIP check runs first, then the log line and the forward. Any throw is caught and
            // logged.
            HttpProxy.checkVipError(str);
            // The code and message are joined with no separator. For example, "E1" and "fail" log
            // as "E1fail".
            LogUtils.eTag("getQnxLoginQrCode:onFailed", str + str2);
            if (this.callback != null) {
                this.callback.onFailed(str, str2);
            }
        } catch (Exception e) {
            LogUtils.eTag("getQnxLoginQrCode:onFailed", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFinish() {
        try {
            if (callback != null) {
                callback.onFinish();
            }
        } catch (Exception e) {
            LogUtils.eTag("getQnxLoginQrCode:onFinish", e.getMessage());
        }
    }
}
