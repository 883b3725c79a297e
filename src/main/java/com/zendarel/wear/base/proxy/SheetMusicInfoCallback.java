/*
 * Relays the SDK's sheet-music-info callbacks to a ResultCallback the caller sets, wrapping each
 * stage in its own try/catch. An Exception thrown by the target or by logging is caught and never
 * reaches the SDK. The caller must assign callback before the request starts. onSuccess, onFailed
 * and onFinish skip forwarding when callback is null.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.MiguSheetMusicInfo;
import com.rich.czlylibary.sdk.ResultCallback;

/**
 * Forwards sheet music info results to callback and logs each stage under its own tag.
 */
public final class SheetMusicInfoCallback implements ResultCallback<MiguSheetMusicInfo> {
    /**
     * Raw-typed target. It is read again at every stage, so reassigning it mid-request changes
     * where the later stages go.
     */
    public ResultCallback callback;

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onStart() {
        try {
            // No null check here: a missing callback throws, and the catch swallows it, so onStart
            // is silently skipped.
            callback.onStart();
        } catch (Exception unused) {
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onSuccess(MiguSheetMusicInfo miguSheetMusicInfo) {
        try {
            LogUtils.eTag("getMiguSheetMusicInfo:onSuccess", miguSheetMusicInfo);
            if (callback != null) {
                callback.onSuccess(miguSheetMusicInfo);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguSheetMusicInfo:onSuccess", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The result code goes through the VIP check before the caller is told of the failure.
            HttpProxy.checkVipError(str);
            // If checkVipError throws, this log line and the forwarding are both skipped, and only
            // the exception message is logged under the onFailed tag.
            LogUtils.eTag("getMiguSheetMusicInfo:onFailed", str + str2);
            if (this.callback != null) {
                this.callback.onFailed(str, str2);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguSheetMusicInfo:onFailed", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFinish() {
        try {
            if (callback != null) {
                callback.onFinish();
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguSheetMusicInfo:onFinish", e.getMessage());
        }
    }
}
