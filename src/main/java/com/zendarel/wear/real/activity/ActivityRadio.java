/*
 * Builds a radio queue and hands it to the player: load fetches recommended song ids from a
 * gateway, then loadPage resolves them in batches of ten through HttpProxy, chaining each batch
 * from onFinish. Once every page is done, the collected songs start playing and ActivityPlaying
 * opens. The page and requesting fields are shared between both callbacks and loadPage to track
 * progress and block overlapping batches.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.heytap.wearable.support.widget.HeyToast;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.zendarel.wear.base.proxy.GatewayRecommendCallback;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.rich.czlylibary.bean.BatchMusicinfoResult;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.SDMGatewayRspInfo;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedList;

public class ActivityRadio extends MusicListActivity {
    public ArrayList<String> songIds = new ArrayList<>();
    public int page = 1;
    public boolean requesting = false;

    @Override
    public void load(boolean isRefresh) {
        // Without a network only the status message is shown and nothing is requested.
        BaseApplication.instance.setRetryPending(true);
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            BaseApplication.instance.showNetworkStatus(BaseApplication.instance.networkType, true);
            return;
        }
        // Ids are fetched once; later loads go straight to the batch step.
        if (songIds.isEmpty()) {
            HttpClientManager.getSDMgatewayRecommend("11707", new GatewayRecommendCallback(recommendCallback));
        } else {
            loadPage(isRefresh);
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityRadio.class));
    }

    public ResultCallback<SDMGatewayRspInfo> recommendCallback = new ResultCallback<SDMGatewayRspInfo>() {

        @Override
        public void onStart() {
            if (isRefresh) {
                if (ObjectUtils.isEmpty(songIds)) {
                    showLoading();
                }
                musicList.clear();
                songIds.clear();
            }
        }

        @Override
        public void onFailed(String statusCode, String message) {
            showLoadFailed();
        }

        @Override
        public void onSuccess(SDMGatewayRspInfo result) {
            try {
                songIds.addAll(result.getMusicList());
                if (!ObjectUtils.isEmpty(songIds)) {
                    // requesting is cleared so the first batch is not blocked by a stale flag.
                    requesting = false;
                    loadPage(true);
                } else {
                    showNoData();
                }
            } catch (Exception e) {
                showLoadFailed();
            }
        }

        @Override
        public void onFinish() {
        }
    };

    public ResultCallback<BatchMusicinfoResult> batchCallback = new ResultCallback<BatchMusicinfoResult>() {

        @Override
        public void onStart() {
            // Each batch shows the loading view.
            showLoading();
        }

        @Override
        public void onFailed(String statusCode, String message) {
            showLoadFailed();
        }

        @Override
        public void onSuccess(BatchMusicinfoResult result) {
            musicList.addAll(result.getMusicInfos());
            // page advances only on success.
            page++;
        }

        @Override
        public void onFinish() {
            requesting = false;
            // Chains the next batch unless the screen is closing, as it is after a failed batch
            // (showLoadFailed), so a failing request is not sent again and again.
            if (!isFinishing()) loadPage(false);
        }
    };

    public final void loadPage(boolean isRefresh) {
        // The page count rounds up: 23 ids give 3 pages, and 20 ids give 2.
        int count = songIds.size() % 10 == 0 ? songIds.size() / 10 : songIds.size() / 10 + 1;
        // Past the last page every batch has been tried, so the collected songs are played from
        // the first one and this screen closes.
        if (page > count) {
            //song ids loaded over
            showLoadState(true);
            if (ObjectUtils.isEmpty(musicList)) {
                showNoData();
            } else {
                LinkedList<MusicInfo> musicInfos = new LinkedList<>();
                musicInfos.addAll(musicList);
                PlayerProxy.play(musicInfos, musicInfos.get(0), 0);
                ActivityPlaying.start(this, true);
                finish();
            }
        } else {
            showLoadState(false);
            // A batch already in flight wins, and the call returns without sending another.
            if (requesting) return;
            requesting = true;
            if (isRefresh) page = 1;
            // Page p covers ids from (p-1)*10 up to p*10, capped at the list size: with 23 ids,
            // page 3 sends ids 20 to 22.
            HttpProxy.batchFindMusicInfo(songIds.subList((page - 1) * 10, Math.min(page * 10, songIds.size())), batchCallback);
        }
    }

    /**
     * An empty result ends the screen with a retry toast instead of showing an empty list view.
     */
    @Override
    public void showNoData() {
        HeyToast.showToast(this, "获取失败,请重试", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public CharSequence getSheetTitle() {
        // Besides returning an empty title, this makes the window background transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return "";
    }
}
