/*
 * Shows the user's favorite songs page by page: load asks the collection endpoint for the next
 * range, and collectionCallback appends the results, updates hasMore and picks the empty, failed
 * or success view. The loading flag, cleared in onFinish, stops overlapping requests.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.zendarel.wear.base.proxy.CollectionPageCallback;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.ArrayList;

public class ActivityMyLike extends MusicListActivity {

    public boolean loading;
    public boolean hasMore = true;

    @Override
    public void load(boolean isRefresh) {
        if (loading) return;
        // Runs on refresh, or when a list already exists and more songs remain; a non-refresh call
        // with an empty list does nothing.
        if (musicList.size() != 0 && hasMore || isRefresh) {
            loading = true;
            int count = musicList.size();
            // The range follows the current size: with 0 items it asks for 0 to 10, with 10 items
            // for 11 to 20.
            HttpClientManager.findMusicCollectionPage(count == 0 ? count : count + 1, count + 10, "", "M",
                    new CollectionPageCallback(collectionCallback));
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityMyLike.class));
    }

    public ResultCallback<QuerySheetMusicInfo> collectionCallback = new ResultCallback<QuerySheetMusicInfo>() {

        @Override
        public void onStart() {
            // A refresh clears the list; the full loading view appears only when nothing was
            // listed yet.
            if (isRefresh) {
                if (ObjectUtils.isEmpty(musicList)) {
                    showLoading();
                }
                musicList.clear();
            } else {
                if (hasMore) showLoadState(false);
            }
        }

        @Override
        public void onFailed(String statusCode, String message) {
            // A failure keeps songs already shown visible and falls back to the failed view only
            // when the list is empty.
            if (ObjectUtils.isEmpty(musicList)) {
                showLoadFailed();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onSuccess(QuerySheetMusicInfo querySheetMusicInfo) {
            try {
                int total = querySheetMusicInfo.getCount();
                ArrayList<MusicInfo> list = querySheetMusicInfo.getMusicInfos();
                musicList.addAll(list);
                initState();
                // More pages remain while fewer songs are held than the reported total and the
                // last page was not empty; for example, a total of 25 with 20 held gives true.
                hasMore = musicList.size() < total && !ObjectUtils.isEmpty(list);
                if (!hasMore) {
                    showLoadState(true);
                }
            } catch (Exception e) {
            }
            if (ObjectUtils.isEmpty(musicList)) {
                showNoData();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onFinish() {
            loading = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public CharSequence getSheetTitle() {
        return "我喜欢的";
    }
}
