/*
 * Relays the SDK's music sheet list query to a ResultCallback given at construction, which may be
 * null. onSuccess logs the sheet infos taken from the result before it forwards the result.
 * onFailed runs HttpProxy.checkVipError on the code, forwards, and only then logs. Start and
 * finish are passed straight through. Every stage catches its own exceptions and logs their
 * messages, so the SDK never sees a throw from this class or from the caller.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.QueryMusicSheetInfo;
import com.rich.czlylibary.sdk.ResultCallback;

/**
     * 查询音乐歌单列表
     */
    public final class MusicSheetListCallback implements ResultCallback<QueryMusicSheetInfo> {
        /**
         * Final and may be null. Every forward checks it.
         */
        public final ResultCallback callback;

        /**
         * Null is accepted here. The class then only logs.
         */
        public MusicSheetListCallback(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(QueryMusicSheetInfo queryMusicSheetInfo) {
            try {
                // getMusicSheetInfos() throws on a null result. The catch logs it, and the caller
                // never gets onSuccess.
                LogUtils.eTag("findMusicSheet:onSuccess", queryMusicSheetInfo.getMusicSheetInfos());
                if (callback != null) {
                    callback.onSuccess(queryMusicSheetInfo);
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicSheet:onSuccess", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                if (callback != null) {
                    callback.onStart();
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicSheet:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    callback.onFinish();
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicSheet:onFinish", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // The VIP check runs first. The caller is told before the log line, so a throw
                // from the caller skips that log.
                HttpProxy.checkVipError(str);
                if (this.callback != null) {
                    this.callback.onFailed(str, str2);
                }
                // A throw from checkVipError also skips this line, because the catch takes over
                // from the first throwing call.
                LogUtils.eTag("findMusicSheet:onFailed", str + str2);
            } catch (Exception e) {
                LogUtils.eTag("findMusicSheet:onFailed", e.getMessage());
            }
        }
    }
