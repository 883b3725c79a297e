/*
 * Relays the bind-msisdn request's callbacks to the wrapped ResultCallback, logging success,
 * finish and failure under the HttpProxy tag. Only onStart and onFailed catch exceptions. In
 * onSuccess and onFinish, a throw from logging or from the caller propagates to whoever invoked
 * them.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;

    /**
     * Final and may be null. onStart calls it without a check and swallows the result.
     */
    public final class BindMsisdnCallback implements ResultCallback<Result> {
        public final ResultCallback callback;

        /**
         * Stored as given, and with a null callback every forward ends up doing nothing.
         */
        public BindMsisdnCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(Result result) {
            // No try: a null result, or a throw from the caller, escapes onSuccess to the SDK.
            LogUtils.eTag("HttpProxy", "nonHomeBindMsisdn:onSuccess", result.toString());
            if (this.callback != null) {
                this.callback.onSuccess(result);
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                // An unset callback throws here, and the empty catch hides it.
                this.callback.onStart();
            } catch (Exception unused) {
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            // There is no try here either, so a throw from the caller's onFinish reaches the SDK.
            LogUtils.eTag("HttpProxy", "nonHomeBindMsisdn:onFinish", "onFinish");
            if (this.callback != null) {
                this.callback.onFinish();
            }
        }

        /**
         * No VIP check on this failure path. Exceptions are only logged.
         */
        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String resCode, String resMessage) {
            try {
                // With three arguments, eTag logs the method label and the joined code and message
                // under the HttpProxy tag.
                LogUtils.eTag("HttpProxy", "nonHomeBindMsisdn:onFailed", resCode + resMessage);
                if (this.callback != null) {
                    // Only a throw from this forward or from the log line above lands in the catch
                    // below.
                    this.callback.onFailed(resCode, resMessage);
                }
            } catch (Exception e) {
                LogUtils.eTag("HttpProxy", "nonHomeBindMsisdn:onFailed", e.getMessage());
            }
        }
    }
