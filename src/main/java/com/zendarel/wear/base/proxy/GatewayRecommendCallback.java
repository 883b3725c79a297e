/*
 * Wraps a caller's ResultCallback for the gateway recommend request and relays each SDK stage to
 * it. Every method null-checks the wrapped callback and runs inside a try block, so a null
 * callback drops the event, and a throw from the caller is logged instead of reaching the SDK.
 * Only onFailed does more than relay: it logs the code and message, then passes the message to
 * HttpProxy.checkVipError before forwarding.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.SDMGatewayRspInfo;
import com.rich.czlylibary.sdk.ResultCallback;

/**
     * getSDMgatewayRecommend 获取SDMgateway推荐内容
     */
    public final class GatewayRecommendCallback implements ResultCallback<SDMGatewayRspInfo> {
        /**
         * Final and may be null. Every forward checks it before calling.
         */
        public final ResultCallback callback;

        /**
         * Stores the wrapped callback, and null is accepted.
         */
        public GatewayRecommendCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(SDMGatewayRspInfo sDMGatewayRspInfo) {
            // No success log here. The result is handed on directly, and a throw from the caller
            // is logged.
            try {
                if (callback != null) {
                    callback.onSuccess(sDMGatewayRspInfo);
                }
            } catch (Exception e) {
                // Logged under the onConfirm tag, not onSuccess, so searches of the log need that
                // tag.
                LogUtils.eTag("getSDMgatewayRecommend:onConfirm", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // The failure is logged before the VIP check and the forward. Any exception is
                // caught and logged.
                LogUtils.eTag("getSDMgatewayRecommend:onFailed", str + str2);
                // Here the message str2 goes to checkVipError, not the code str.
                HttpProxy.checkVipError(str2);
                if (this.callback != null) {
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("getSDMgatewayRecommend:onFailed", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    callback.onFinish();
                }
            } catch (Exception e) {
                // Finish errors are logged under the onStart tag, so the two stages share one tag
                // in the log.
                LogUtils.eTag("getSDMgatewayRecommend:onStart", e.getMessage());
            }
        }

        /**
         * Declared last, but the SDK decides call order, not its position in this class.
         */
        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                if (callback != null) {
                    callback.onStart();
                }
            } catch (Exception e) {
                LogUtils.eTag("getSDMgatewayRecommend:onStart", e.getMessage());
            }
        }
    }
