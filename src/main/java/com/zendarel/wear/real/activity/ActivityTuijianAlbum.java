/*
 * Recommended playlists screen that fetches the sheet list in one request and fills albumList.
 * load decides whether to ask, recording refreshing and setting loading. albumCallback then clears
 * the list or shows the footer in onStart, appends the sheets in onSuccess and picks the view, and
 * clears loading in onFinish. There is no paging: once the list is filled, only a refresh sends a
 * request.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.zendarel.wear.base.proxy.MusicSheetListCallback;
import com.rich.czlylibary.bean.MusicSheetInfo;
import com.rich.czlylibary.bean.QueryMusicSheetInfo;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.ArrayList;

/**
 * 推荐歌单
 */
public class ActivityTuijianAlbum extends AlbumListActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityTuijianAlbum.class));
    }

    /**
     * Recomputed on every load call.
     */
    public boolean hasMore = true;// 是否有更多数据
    /**
     * Copy of load's isRefresh, read by albumCallback.onStart to decide whether to clear the list.
     */
    public boolean refreshing = true;
    public boolean loading;

    @Override
    public CharSequence getSheetTitle() {
        return "推荐歌单";
    }

    @Override
    public void load(boolean isRefresh) {
        if (loading) {
            return;
        }
        refreshing = isRefresh;
        // True only while the list is empty, so once filled, further loads other than a refresh
        // report no more data.
        hasMore = ObjectUtils.isEmpty(albumList);
        if (hasMore || isRefresh) {
            // A request goes out only on a refresh: while hasMore is set the list is empty, so the
            // size test fails.
            if (albumList.size() != 0 && hasMore || isRefresh) {
                loading = true;
                // Asks for page 1 of the recommended sheets, handled through
                // MusicSheetListCallback.
                HttpClientManager.findMusicSheet(1, new MusicSheetListCallback(albumCallback));
            }

        } else {
            showLoadState(true);
        }
    }


    public ResultCallback<QueryMusicSheetInfo> albumCallback = new ResultCallback<QueryMusicSheetInfo>() {
        @Override
        public void onStart() {
            if (refreshing) {
                if (ObjectUtils.isEmpty(albumList)) {
                    showLoading();
                }
                albumList.clear();
            } else {
                if (hasMore) {
                    showLoadState(false);
                }
            }
        }

        @Override
        public void onSuccess(QueryMusicSheetInfo response) {
            try {
                ArrayList<MusicSheetInfo> sheets = response.getMusicSheetInfos();
                // If the sheet list is null, addAll throws and the catch skips initState; the view
                // below is still chosen from albumList.
                albumList.addAll(sheets);

                // The whole set arrives in one response, so nothing more is expected.
                hasMore = false;

                initState();
            } catch (Exception e) {
            }

            if (ObjectUtils.isEmpty(albumList)) {
                showNoData();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onFailed(String code, String error) {
            // A failure shows the error view only when the list is empty; otherwise the existing
            // sheets stay.
            if (ObjectUtils.isEmpty(albumList)) {
                showLoadFailed();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onFinish() {
            // Released in onFinish so the next load can run after success or failure.
            loading = false;
        }
    };

}
