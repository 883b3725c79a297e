/*
 * Wraps the caller's ResultCallback for a page of the music collection. A page with code 000000
 * stores its count as the cached collection total, the value the add and cancel callbacks later
 * raise and lower, and the result is then forwarded. Failures go through HttpProxy.checkVipError
 * before they are forwarded. Start, finish and failure each catch and log their own exceptions.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.zendarel.wear.base.Constants;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.sdk.ResultCallback;

/**
     * 查询音乐收藏列表，成功时缓存收藏总数
     */
    public final class CollectionPageCallback implements ResultCallback<QuerySheetMusicInfo> {
        /**
         * Final and set once in the constructor. It may still be null, and every forward checks
         * for that.
         */
        public final ResultCallback callback;

        /**
         * Stored as given, with nothing copied or checked.
         */
        public CollectionPageCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(QuerySheetMusicInfo querySheetMusicInfo) {
            // This is outside the try, so a null result throws straight out of onSuccess to the
            // SDK.
            LogUtils.eTag("findMusicCollectionPage:onSuccess", querySheetMusicInfo.getMusicInfos());
            // Anything from here on, including the caller's handler, is caught and logged under
            // the onConfirm tag.
            try {
                // Only a 000000 code updates the cached total. A null code throws here, and the
                // caller's onSuccess is skipped.
                if (querySheetMusicInfo.getResCode().equals("000000")) {
                    // The count replaces the cached total outright: a page reporting 12 sets it to
                    // 12, whatever it held before.
                    Constants.Cache.getInstance().setSize(querySheetMusicInfo.getCount());
                }
                if (callback != null) {
                    // Forwarded for every result code, after any cache update.
                    callback.onSuccess(querySheetMusicInfo);
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicCollectionPage:onConfirm", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                if (callback != null) {
                    // Exceptions from the caller's onStart are logged, not rethrown.
                    callback.onStart();
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicCollectionPage:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    // Exceptions from the caller's onFinish are logged, not rethrown.
                    callback.onFinish();
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicCollectionPage:onFinish", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // The VIP check runs before logging and forwarding. Any exception is logged, not
                // rethrown.
                HttpProxy.checkVipError(str);
                LogUtils.eTag("findMusicCollectionPage:onFailed", str + str2);
                if (this.callback != null) {
                    // Reached only when the VIP check returns normally.
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicCollectionPage:onFailed", e.getMessage());
            }
        }
    }
