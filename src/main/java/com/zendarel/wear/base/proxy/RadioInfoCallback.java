/*
 * Relays the SDK's radio audio info, delivered as a raw String, to a MiguResultCallback that is
 * assigned after construction. onSuccess logs the string and forwards it unchanged. onFailed runs
 * HttpProxy.checkVipError on the code, logs the code and message, then forwards. onFinish forwards
 * only when the callback is set. Each stage catches its own exceptions, so a throw from the caller
 * never reaches the SDK.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.sdk.MiguResultCallback;

// 获取电台音频信息接口
    public final class RadioInfoCallback implements MiguResultCallback<String> {
        /**
         * Set after construction. Forwards radio info results, and every stage except onStart
         * checks for null.
         */
        public MiguResultCallback callback;

        @Override // com.rich.czlylibary.sdk.MiguResultCallback
        public void onStart() {
            try {
                // An unset callback throws here, and the empty catch swallows it, so the caller
                // sees no onStart.
                callback.onStart();
            } catch (Exception unused) {
            }
        }

        @Override // com.rich.czlylibary.sdk.MiguResultCallback
        public void onSuccess(String str) {
            try {
                // The payload is the unparsed String, so the caller does any decoding.
                LogUtils.eTag("getMiguRadioInfo:onSuccess", str);
                if (callback != null) {
                    callback.onSuccess(str);
                }
            } catch (Exception e) {
                LogUtils.eTag("getMiguRadioInfo:onSuccess", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.MiguResultCallback
        public void onFailed(String str, String str2) {
            try {
                // The VIP check runs on the result code first. Exceptions from it or from the
                // caller are logged, not rethrown.
                HttpProxy.checkVipError(str);
                // Code and message are joined with no separator, for example "E1" and "fail" as
                // "E1fail".
                LogUtils.eTag("getMiguRadioInfo:onFailed", str + str2);
                if (this.callback != null) {
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("getMiguRadioInfo:onFailed", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.MiguResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    callback.onFinish();
                }
            } catch (Exception e) {
                LogUtils.eTag("getMiguRadioInfo:onFinish", e.getMessage());
            }
        }
    }
