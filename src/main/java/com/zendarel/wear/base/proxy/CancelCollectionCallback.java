/*
 * Wraps a caller's ResultCallback for removing songs from the collection. On success it logs the
 * result. With code 000000 it clears the flag on every listed MusicInfo, copies the flag onto
 * matching queue entries and lowers the cached total. The list is then written through SqlProxy,
 * the caller is told, and TAG_COLLECT_CHANGE is posted. Failures may post a disconnect toast, pass
 * through HttpProxy.checkVipError and are forwarded, and every method logs its own exceptions.
 */
package com.zendarel.wear.base.proxy;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.zendarel.wear.R;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.Constants;
import com.zendarel.wear.base.util.HandlerUtil;
import com.zendarel.wear.real.util.ToastUtils;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.LinkedList;
import java.util.List;

/**
     * cancelMusicCollection 音乐取消收藏
     */
    public final class CancelCollectionCallback implements ResultCallback<Result> {
        /**
         * Final and may be null. Every forward checks it.
         */
        public final ResultCallback callback;
        /**
         * Its items are changed in place: each one gets its collection flag cleared on success,
         * and they are then written through SqlProxy.
         */
        public final List musicList;

        /**
         * Both are kept as given. A null list makes onSuccess throw, which is logged, and the
         * caller is skipped.
         */
        public CancelCollectionCallback(ResultCallback resultCallback, List list) {
            this.callback = resultCallback;
            this.musicList = list;
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(Result result) {
            try {
                // Logging the result first means it is recorded even when the code check below
                // throws.
                LogUtils.eTag("cancelMusicCollection:onConfirm", result.toString());
                // Only a 000000 code clears the flags and lowers the cached total. A null code
                // throws, and the caller is skipped.
                if (result.getResCode().equals("000000")) {
                    // The queue is read at each success, so the flag reaches the queue as it
                    // stands then.
                    LinkedList<MusicInfo> queue = PlayerProxy.getPlayingMusics();
                    for (int i = 0; i < this.musicList.size(); i++) {
                        // A non-MusicInfo item throws ClassCastException mid-loop. Items before it
                        // keep their cleared flag, but the total and the database are not updated.
                        MusicInfo musicInfo = (MusicInfo) this.musicList.get(i);
                        // The string 0 is written straight onto the caller's own object.
                        musicInfo.setIsCollection("0");
                        // Queue entries are matched with indexOf, which uses equals. Each match
                        // refreshes the current music once.
                        int queueIndex = queue.indexOf(musicInfo);
                        if (queueIndex != -1) {
                            queue.get(queueIndex).setIsCollection(musicInfo.getIsCollection());
                            BaseApplication.refreshCurrentMusic();
                        }
                    }
                    // The cached total shrinks by the list size: a cached 7 with 2 songs removed
                    // becomes 5. Nothing stops it going below zero.
                    Constants.Cache.getInstance().setSize(Constants.Cache.getInstance().getSize() - this.musicList.size());
                }
                // This runs whatever the result code was, unlike the flag and total updates above.
                SqlProxy.updateCollect(this.musicList);
                if (callback != null) {
                    // A throw from the caller's onSuccess is caught below, and the bus event is
                    // then not posted.
                    callback.onSuccess(result);
                }
                // Posted after the caller's onSuccess, whatever the result code was.
                BusUtils.post("TAG_COLLECT_CHANGE");
            } catch (Exception e) {
                LogUtils.eTag("cancelMusicCollection:onConfirm", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onStart() {
            try {
                if (callback != null) {
                    // Exceptions from the caller's onStart are only logged.
                    callback.onStart();
                }
            } catch (Exception e) {
                LogUtils.eTag("cancelMusicCollection:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    callback.onFinish();
                }
            } catch (Exception e) {
                LogUtils.eTag("cancelMusicCollection:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // A null message throws here, so the caller's onFailed is skipped.
                if (str2.contains("ConnectException")) {
                    // Created on demand so the disconnect toast can be posted without earlier
                    // setup.
                    if (HandlerUtil.instance == null) {
                        HandlerUtil.instance = new HandlerUtil(Utils.getApp());
                    }
                    HandlerUtil.instance.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            // Runs later on the handler and reads the text resource through the
                            // application context.
                            ToastUtils.show(Utils.getApp().getText(R.string.disconnect_net));
                        }
                    });
                }
                // Logged before the VIP check, so this line is recorded even if that check throws.
                LogUtils.eTag("cancelMusicCollection:onFailed", str + str2);
                HttpProxy.checkVipError(str2);
                if (this.callback != null) {
                    // Reached only when the VIP check returns normally.
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("cancelMusicCollection:onFailed", e.getMessage());
            }
        }
    }
