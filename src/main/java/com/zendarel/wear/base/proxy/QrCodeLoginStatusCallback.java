/*
 * Relays the SDK's QR code login status check to a ResultCallback that is assigned after
 * construction. The log tags reuse the getQnxLoginQrCode prefix, so entries from this class and
 * from LoginQrCodeCallback share tags and can be told apart only by their content. onSuccess logs
 * the whole status object and forwards it. onFailed runs HttpProxy.checkVipError on the code,
 * logs, then forwards. Every stage catches its own exceptions.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.QnxCheckQrCodeLoginStatus;
import com.rich.czlylibary.sdk.ResultCallback;

// 获取登录二维码返回状态
public final class QrCodeLoginStatusCallback implements ResultCallback<QnxCheckQrCodeLoginStatus> {
    /**
     * Set after construction. Every forward except onStart checks it for null.
     */
    public ResultCallback callback;

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onStart() {
        try {
            // No null check: a missing callback throws, and the empty catch hides it.
            callback.onStart();
        } catch (Exception unused) {
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onSuccess(QnxCheckQrCodeLoginStatus qnxCheckQrCodeLoginStatus) {
        try {
            // The status object itself is logged, not one of its fields.
            LogUtils.eTag("getQnxLoginQrCode:onSuccess", qnxCheckQrCodeLoginStatus);
            if (callback != null) {
                callback.onSuccess(qnxCheckQrCodeLoginStatus);
            }
        } catch (Exception e) {
            LogUtils.eTag("getQnxLoginQrCode:onSuccess", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The VIP check comes before the log line and the forward. Exceptions are caught and
            // logged.
            HttpProxy.checkVipError(str);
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
