/*
 * Wraps a caller's ResultCallback for adding songs to the collection. On a 000000 success it marks
 * every listed MusicInfo collected, copies the flag onto matching entries in PlayerProxy's playing
 * queue, writes the list through SqlProxy and raises the cached collection total. It then logs,
 * forwards to the caller and posts TAG_COLLECT_CHANGE. Failures may post a disconnect toast, go
 * through HttpProxy.checkVipError and are forwarded. Every method catches and logs its own
 * exceptions, so none reaches the SDK.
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
     * addMusicCollection  音乐收藏
     */
    public final class AddCollectionCallback implements ResultCallback<Result> {
        /**
         * Final and may be null. Every forward checks it.
         */
        public final ResultCallback callback;
        /**
         * Its items are changed in place: each one gets its collection flag set on success, and
         * they are then written through SqlProxy.
         */
        public final List musicList;

        /**
         * Both arguments are stored as given, so a null list throws only when a success arrives,
         * and that throw is logged.
         */
        public AddCollectionCallback(ResultCallback resultCallback, List list) {
            this.callback = resultCallback;
            this.musicList = list;
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onSuccess(Result result) {
            try {
                // Only a 000000 code updates the flags, the database and the cached total. A null
                // code throws, and the caller is not told.
                if (result.getResCode().equals("000000")) {
                    // The queue is read fresh on each success, so the flags reach whatever is
                    // queued at that moment.
                    LinkedList<MusicInfo> queue = PlayerProxy.getPlayingMusics();
                    for (int i = 0; i < this.musicList.size(); i++) {
                        // The raw List is cast item by item. A non-MusicInfo entry throws
                        // ClassCastException, which the catch logs, and items before it stay
                        // flagged while the database and the total are left alone.
                        MusicInfo musicInfo = (MusicInfo) this.musicList.get(i);
                        musicInfo.setIsCollection("1");
                        // Queue entries are found with indexOf, which uses equals. The queue copy
                        // gets the same flag as the list item.
                        int queueIndex = queue.indexOf(musicInfo);
                        if (queueIndex != -1) {
                            queue.get(queueIndex).setIsCollection(musicInfo.getIsCollection());
                            // Runs once per matching item, so two queued matches refresh twice.
                            BaseApplication.refreshCurrentMusic();
                        }
                    }
                    // Runs after the loop, so the database receives the items with their flag
                    // already set.
                    SqlProxy.updateCollect(this.musicList);
                    // The cached total grows by the list size: a cached 5 with 2 songs added
                    // becomes 7.
                    Constants.Cache.getInstance().setSize(Constants.Cache.getInstance().getSize() + this.musicList.size());
                }
                // Logged for every result code, after any updates above.
                LogUtils.eTag("addMusicCollection:onConfirm", result.toString());
                if (callback != null) {
                    callback.onSuccess(result);
                }
                // Posted whatever the result code was, and only after the caller's onSuccess has
                // returned.
                BusUtils.post("TAG_COLLECT_CHANGE");
            } catch (Exception e) {
                // A throw anywhere above lands here, so the caller may not hear of the success and
                // the bus event is not posted.
                LogUtils.eTag("addMusicCollection:onConfirm", e.getMessage());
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
                LogUtils.eTag("addMusicCollection:onStart", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFinish() {
            try {
                if (callback != null) {
                    // Exceptions from the caller's onFinish are only logged.
                    callback.onFinish();
                }
            } catch (Exception e) {
                LogUtils.eTag("addMusicCollection:onFinish", e.getMessage());
            }
        }

        @Override // com.rich.czlylibary.sdk.ResultCallback
        public void onFailed(String str, String str2) {
            try {
                // A null message throws here. The catch logs it, and the caller's onFailed is not
                // called.
                if (str2.contains("ConnectException")) {
                    // Created on demand so the toast can be posted even if nothing has set up the
                    // handler yet.
                    if (HandlerUtil.instance == null) {
                        HandlerUtil.instance = new HandlerUtil(Utils.getApp());
                    }
                    // The toast is posted through the handler rather than shown directly from this
                    // callback.
                    HandlerUtil.instance.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            // Runs later on the handler and reads the text resource through the
                            // application context.
                            ToastUtils.show(Utils.getApp().getText(R.string.disconnect_net));
                        }
                    });
                }
                // The VIP check takes the code and runs whether or not the toast was posted.
                HttpProxy.checkVipError(str);
                LogUtils.eTag("addMusicCollection:onFailed", str + str2);
                if (this.callback != null) {
                    this.callback.onFailed(str, str2);
                }
            } catch (Exception e) {
                LogUtils.eTag("addMusicCollection:onFailed", e.getMessage());
            }
        }
    }
