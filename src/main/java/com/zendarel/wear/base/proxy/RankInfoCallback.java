/*
 * Relays the SDK's music theme track result, delivered as a raw String, to a MiguResultCallback
 * that is assigned after construction. Every stage checks the callback for null and catches and
 * logs its own exceptions under a getMiguRankInfo tag. onFailed runs HttpProxy.checkVipError on
 * the code, then logs and forwards.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.sdk.MiguResultCallback;

// 获取音乐主题曲目接口回调
public final class RankInfoCallback implements MiguResultCallback<String> {
    /**
     * Set by the creator after construction. Every forward checks it for null, so an unset
     * callback just drops events.
     */
    public MiguResultCallback callback;

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onStart() {
        // Unlike the other String relays, onStart here checks for null and logs a throw from the
        // caller instead of swallowing it.
        try {
            if (callback != null) {
                callback.onStart();
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguRankInfo:onStart", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onSuccess(String str) {
        try {
            // Logged under the onConfirm tag rather than onSuccess.
            LogUtils.eTag("getMiguRankInfo:onConfirm", str);
            if (callback != null) {
                callback.onSuccess(str);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguRankInfo:onConfirm", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onFailed(String str, String str2) {
        try {
            // The VIP check on the result code runs before logging and forwarding. Exceptions from
            // either are logged, not rethrown.
            HttpProxy.checkVipError(str);
            LogUtils.eTag("getMiguRankInfo:onFailed", str + str2);
            if (this.callback != null) {
                this.callback.onFailed(str, str2);
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguRankInfo:onFailed", e.getMessage());
        }
    }

    @Override // com.rich.czlylibary.sdk.MiguResultCallback
    public void onFinish() {
        try {
            if (callback != null) {
                callback.onFinish();
            }
        } catch (Exception e) {
            LogUtils.eTag("getMiguRankInfo:onFinish", e.getMessage());
        }
    }
}
