/*
 * Relays the custom sheet list request's callbacks to the wrapped ResultCallback. It logs the
 * result on success, and on failure runs HttpProxy.checkVipError before logging the code and
 * message. Apart from the success log, every step sits in a try, so a throw from the caller is
 * logged rather than passed back to the SDK.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.QnxCutstomSheetResult;
import com.rich.czlylibary.sdk.ResultCallback;

/**
     * 查询定制歌单列表
     */
    public final class CustomSheetCallback implements ResultCallback<QnxCutstomSheetResult> {
        /**
         * Final and set once in the constructor. It may be null, and every forward checks before
         * calling it.
         */
        public final ResultCallback callback;

        /**
         * Stored as given, and with a null value every forward does nothing.
         */
        public CustomSheetCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(QnxCutstomSheetResult qnxCutstomSheetResult) {
            // Logged before the try, so an exception from the logging itself would escape
            // onSuccess.
            LogUtils.eTag("getQnxCustomSheet:onConfirm", qnxCutstomSheetResult);
            try {
                // An exception from the caller's handler is caught and logged under the onConfirm
                // tag.
                if (callback != null) {
                    callback.onSuccess(qnxCutstomSheetResult);
                }
            } catch (Exception e) {
                LogUtils.eTag("getQnxCustomSheet:onConfirm", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                if (callback != null) {
                    // Exceptions from the caller's onStart are caught and logged under the onStart
                    // tag.
                    callback.onStart();
                }
            } catch (Exception e) {
                LogUtils.eTag("getQnxCustomSheet:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    // Exceptions from the caller's onFinish stay here and are only logged.
                    callback.onFinish();
                }
            } catch (Exception e) {
                LogUtils.eTag("getQnxCustomSheet:onFinish", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // The VIP check comes first, then the log line, then the forward. A throw anywhere
                // is caught and logged.
                HttpProxy.checkVipError(str);
                // Code and message are joined without a separator, so the log shows them run
                // together.
                LogUtils.eTag("getQnxCustomSheet:onFailed", str + str2);
                if (this.callback != null) {
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("getQnxCustomSheet:onFailed", e.getMessage());
            }
        }
    }
