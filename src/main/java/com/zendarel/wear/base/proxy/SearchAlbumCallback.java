/*
 * Relays the SDK's album search by keyword to a ResultCallback that is assigned after
 * construction. Unlike the other relays, the class is not final, so a subclass may override any
 * stage. onSuccess logs the whole result and forwards it. onFailed logs the code and message, runs
 * HttpProxy.checkVipError on the code, then forwards. Start and finish are passed straight
 * through. Each stage null-checks the callback and catches its own exceptions.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.SearchAlbumsNewResult;
import com.rich.czlylibary.sdk.ResultCallback;

// 根据关键词查询专辑信息 searchAlbumByKey
    public class SearchAlbumCallback implements ResultCallback<SearchAlbumsNewResult> {
        /**
         * Public and set after construction. Every forward checks it for null, so an unset
         * callback only drops events.
         */
        public ResultCallback callback;

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(SearchAlbumsNewResult searchAlbumsNewResult) {
            try {
                // The whole result object is logged before it is forwarded.
                LogUtils.eTag("searchAlbumByKey:onConfirm", searchAlbumsNewResult);
                if (callback != null) {
                    callback.onSuccess(searchAlbumsNewResult);
                }
            } catch (Exception e) {
                // A throw from the caller's onSuccess is logged under the same tag as the result,
                // just after it.
                LogUtils.eTag("searchAlbumByKey:onConfirm", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                if (callback != null) {
                    callback.onStart();
                }
            } catch (Exception e) {
                LogUtils.eTag("searchAlbumByKey:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    callback.onFinish();
                }
            } catch (Exception e) {
                // Finish errors share the onStart tag, so a message under that tag may come from
                // either stage.
                LogUtils.eTag("searchAlbumByKey:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // Logged first, then the VIP check, then the forward. Any exception is caught and
                // logged.
                LogUtils.eTag("searchAlbumByKey:onFailed", str + str2);
                // Runs after the log line, so the failure is recorded even when this check throws.
                HttpProxy.checkVipError(str);
                if (this.callback != null) {
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("searchAlbumByKey:onFailed", e.getMessage());
            }
        }
    }
