/*
 * Relays the custom sheet songs request's callbacks to the wrapped ResultCallback. It logs the
 * result on success, and on failure runs HttpProxy.checkVipError before logging the code with its
 * message. Each method catches its own exceptions, so nothing thrown by the caller or by the
 * logging escapes to the SDK.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.QnxCustomSheetMusicResult;
import com.rich.czlylibary.sdk.ResultCallback;

// 获取定制歌单下的歌曲
public final class CustomSheetMusicCallback implements ResultCallback<QnxCustomSheetMusicResult> {
    /**
     * Final and set once in the constructor. It may still be null, and onStart relies on the catch
     * for that case.
     */
    public final ResultCallback callback;

    /**
     * Stored as given, with no null check.
     */
    public CustomSheetMusicCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onStart() {
        try {
            // A null callback throws here, and the empty catch swallows it, so onStart is simply
            // skipped.
            callback.onStart();
        } catch (Exception unused) {
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onSuccess(QnxCustomSheetMusicResult qnxCustomSheetMusicResult) {
        try {
            // Logged before forwarding, so the result shows up even when there is no callback.
            LogUtils.eTag("getQnxCustomSheetMusic:onSuccess", qnxCustomSheetMusicResult);
            if (callback != null) {
                // A throw from the caller's handler is logged under the onSuccess tag.
                callback.onSuccess(qnxCustomSheetMusicResult);
            }
        } catch (Exception e) {
            LogUtils.eTag("getQnxCustomSheetMusic:onSuccess", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The VIP check runs before the caller is told. Exceptions from either step are
            // logged, not rethrown.
            HttpProxy.checkVipError(str);
            // Code and message are concatenated with no separator.
            LogUtils.eTag("getQnxCustomSheetMusic:onFailed", str + str2);
            if (this.callback != null) {
                this.callback.onFailed(str, str2);
            }
        } catch (Exception e) {
            LogUtils.eTag("getQnxCustomSheetMusic:onFailed", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.ResultCallback
    public void onFinish() {
        try {
            if (callback != null) {
                // Checked for null here, so finish skips a missing callback quietly.
                callback.onFinish();
            }
        } catch (Exception e) {
            LogUtils.eTag("getQnxCustomSheetMusic:onFinish", e.getMessage());
        }
    }
}
