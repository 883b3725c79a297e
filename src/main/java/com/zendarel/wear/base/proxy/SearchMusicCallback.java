/*
 * Relays the SDK's keyword and range music search to a ResultCallback given at construction, which
 * may be null. onSuccess logs the whole result before it forwards it. onFailed logs the code and
 * message, runs HttpProxy.checkVipError on the code, then forwards. onStart and onFinish only pass
 * the call on. Every stage catches and logs its own exceptions, so a throw from the caller never
 * reaches the SDK.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.SearchSongsForVoiceBox;
import com.rich.czlylibary.sdk.ResultCallback;

/**
     * searchMusicByKeyAndRange 根据关键词查询音乐信息
     */
    public final class SearchMusicCallback implements ResultCallback<SearchSongsForVoiceBox> {
        /**
         * Final and may be null. Every forward checks it before calling.
         */
        public final ResultCallback callback;

        /**
         * Null is accepted. Every stage then skips the forward, and the class only logs.
         */
        public SearchMusicCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(SearchSongsForVoiceBox searchSongsForVoiceBox) {
            try {
                // The whole result object is logged, not a field of it, before it is forwarded.
                LogUtils.eTag("searchMusicByKeyAndRange:onConfirm", searchSongsForVoiceBox);
                if (callback != null) {
                    callback.onSuccess(searchSongsForVoiceBox);
                }
            } catch (Exception e) {
                // A throw from the caller's onSuccess is logged under the same tag as the result,
                // just after it.
                LogUtils.eTag("searchMusicByKeyAndRange:onConfirm", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                if (callback != null) {
                    callback.onStart();
                }
            } catch (Exception e) {
                LogUtils.eTag("searchMusicByKeyAndRange:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    callback.onFinish();
                }
            } catch (Exception e) {
                // Finish errors reuse the onStart tag, so a message under that tag may come from
                // either stage.
                LogUtils.eTag("searchMusicByKeyAndRange:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // Logged before the VIP check here, the reverse of most sibling callbacks. A throw
                // is caught and logged.
                LogUtils.eTag("searchMusicByKeyAndRange:onFailed", str + str2);
                HttpProxy.checkVipError(str);
                // The caller is told only after the VIP check has run, so a VIP screen may already
                // be opening.
                if (this.callback != null) {
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("searchMusicByKeyAndRange:onFailed", e.getMessage());
            }
        }
    }
