/*
 * Relays the SDK's new album recommendation, delivered as a raw String, to a MiguResultCallback
 * that is assigned after construction. onSuccess logs the string as received and forwards it.
 * onFailed runs HttpProxy.checkVipError on the code, logs the code and message, then forwards.
 * Each stage catches its own exceptions. Every stage except onStart null-checks the callback
 * before calling it.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.sdk.MiguResultCallback;

// 获取新专推荐
public final class NewAlbumInfoCallback implements MiguResultCallback<String> {
    /**
     * Set after construction. Forwards new album results and logs each stage.
     */
    public MiguResultCallback callback;

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onStart() {
        try {
            // An unset callback throws here, and the empty catch hides it, so onStart is skipped
            // without a trace.
            callback.onStart();
        } catch (Exception unused) {
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onSuccess(String str) {
        try {
            // No parsing happens here. The caller gets the same String the SDK delivered.
            LogUtils.eTag("getMiguNewAlbumInfo:onSuccess", str);
            if (callback != null) {
                callback.onSuccess(str);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguNewAlbumInfo:onSuccess", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The VIP check comes first, and exceptions from it or from the caller are only
            // logged.
            HttpProxy.checkVipError(str);
            LogUtils.eTag("getMiguNewAlbumInfo:onFailed", str + str2);
            if (this.callback != null) {
                this.callback.onFailed(str, str2);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguNewAlbumInfo:onFailed", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onFinish() {
        try {
            if (callback != null) {
                callback.onFinish();
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguNewAlbumInfo:onFinish", e.getMessage());
        }
    }
}
