/*
 * Relays the SDK's song info lookup by id to a ResultCallback that is assigned after construction.
 * All four stages forward only when the callback is set, and each catches every exception and logs
 * it under its stage's tag, so a faulty caller cannot break the SDK's callback chain. onSuccess
 * logs the whole result first. onFailed first passes the result code to HttpProxy.checkVipError,
 * then logs the code and message joined with no separator.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.LogUtils;
import com.rich.czlylibary.bean.MusicinfoResult;
import com.rich.czlylibary.sdk.ResultCallback;

//根据歌曲id查询歌曲信息
    public final class MusicInfoCallback implements ResultCallback<MusicinfoResult> {
        /**
         * Set after construction. Every forward here null-checks callback, so an unset callback
         * only drops events.
         */
        public ResultCallback callback;

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                if (callback != null) {
                    callback.onStart();
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicInfoByid:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(MusicinfoResult musicinfoResult) {
            try {
                // toString() throws on a null result. The catch logs it, and the caller never gets
                // onSuccess.
                LogUtils.eTag("findMusicInfoByid:onConfirm", musicinfoResult.toString());
                if (callback != null) {
                    callback.onSuccess(musicinfoResult);
                }
            } catch (Exception e) {
                // Logged under the same onConfirm tag as the success line above, so a failure
                // inside the caller follows its result in the log.
                LogUtils.eTag("findMusicInfoByid:onConfirm", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // The VIP check runs before the caller is told. Exceptions are caught and logged
                // under the failure tag.
                HttpProxy.checkVipError(str);
                // Code and message are concatenated directly. For example, "E1" and "fail" log as
                // "E1fail".
                LogUtils.eTag("findMusicInfoByid:onFailed", str + str2);
                if (this.callback != null) {
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicInfoByid:onFailed", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    callback.onFinish();
                }
            } catch (Exception e) {
                LogUtils.eTag("findMusicInfoByid:onFinish", e.getMessage());
            }
        }
    }
