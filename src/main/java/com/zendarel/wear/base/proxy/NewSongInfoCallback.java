/*
 * Relays the SDK's new song recommendation, delivered as a raw String, to a MiguResultCallback
 * that is assigned after construction. onSuccess logs and forwards the string unchanged. onFailed
 * runs HttpProxy.checkVipError on the code, logs, then forwards. Every stage catches its own
 * exceptions, and all stages but onStart check the callback for null first.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.sdk.MiguResultCallback;

/**
 * Set after construction. Forwards new song results and logs each stage.
 */
public final class NewSongInfoCallback implements MiguResultCallback<String> {
    /**
     * Assigned after construction. onStart calls it without a null check, and the other stages
     * check first.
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
            // The string is neither parsed nor changed before it is forwarded.
            LogUtils.eTag("getMiguNewSongInfo:onSuccess", str);
            if (callback != null) {
                callback.onSuccess(str);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguNewSongInfo:onSuccess", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The VIP check runs before the caller is told. Exceptions are logged, not rethrown.
            HttpProxy.checkVipError(str);
            LogUtils.eTag("getMiguNewSongInfo:onFailed", str + str2);
            if (this.callback != null) {
                this.callback.onFailed(str, str2);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguNewSongInfo:onFailed", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onFinish() {
        try {
            if (callback != null) {
                callback.onFinish();
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguNewSongInfo:onFinish", e.getMessage());
        }
    }
}
