/*
 * Forwards the album info request's callbacks to a MiguResultCallback set by the caller. It logs
 * the JSON string on success and the code and message on failure. Each method keeps its exceptions
 * inside its own try, so none reaches the SDK.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.sdk.MiguResultCallback;

// 获取专辑信息
public final class AlbumInfoCallback implements MiguResultCallback<String> {
    /**
     * Set after construction. Forwards album info results and logs each stage.
     */
    public MiguResultCallback callback;

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onStart() {
        try {
            // An unset callback throws here, and the empty catch swallows it, so onStart is
            // skipped.
            callback.onStart();
        } catch (Exception unused) {
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onSuccess(String str) {
        try {
            // The raw string is logged before forwarding, so it shows up even when no callback is
            // set.
            LogUtils.eTag("getMiguAlbumInfo:onSuccess", str);
            if (callback != null) {
                callback.onSuccess(str);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguAlbumInfo:onSuccess", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The VIP check runs before logging and forwarding. Any throw is caught and logged.
            HttpProxy.checkVipError(str);
            // Code and message are joined with no separator, so a code of 500 with the message
            // error logs as 500error.
            LogUtils.eTag("getMiguAlbumInfo:onFailed", str + str2);
            if (this.callback != null) {
                this.callback.onFailed(str, str2);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguAlbumInfo:onFailed", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onFinish() {
        try {
            if (callback != null) {
                // Unlike onStart, this forward checks for null first.
                callback.onFinish();
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguAlbumInfo:onFinish", e.getMessage());
        }
    }
}
