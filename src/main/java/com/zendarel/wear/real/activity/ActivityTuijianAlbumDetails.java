/*
 * Shows the songs of one music sheet handed over in the launch intent, fetching them page by page
 * through HttpProxy and appending them to the inherited musicList. load blocks overlapping
 * requests with the loading flag and resets page to 1 on a reload. querySheetCallback handles each
 * response: onStart clears the list on a refresh, onSuccess appends songs and updates hasMore and
 * page, and onFinish releases the flag. sheetInfo is set only in getSheetTitle, so load needs that
 * method to have run first.
 */
package com.zendarel.wear.real.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.zendarel.wear.base.base.BaseActivity;
import com.zendarel.wear.base.proxy.HttpProxy;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.MusicSheetInfo;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.ArrayList;

public class ActivityTuijianAlbumDetails extends MusicListActivity {
    /**
     * The sheet travels as a Serializable extra under "data", which getSheetTitle reads back.
     */
    public static void launch(BaseActivity context, MusicSheetInfo data) {
        Intent intent = new Intent(context, ActivityTuijianAlbumDetails.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    public MusicSheetInfo sheetInfo;
    public int page = 1;
    public boolean loading;
    public boolean hasMore = true;

    @Override
    public CharSequence getSheetTitle() {
        // Also fills sheetInfo, whose id load sends with each page request.
        sheetInfo = (MusicSheetInfo) getIntent().getSerializableExtra("data");
        return "" + sheetInfo.getTitle();
    }

    @Override
    public void load(boolean reload) {
        // While a request is in flight, further calls are dropped until onFinish clears loading.
        if (loading) {
            return;
        }

        // Only a reload or a further page of a non-empty list that still has more goes on
        if ((musicList.size() == 0 || !hasMore) && !reload) {
            return;
        }

        if (reload) {
            page = 1;
        }

        loading = true;
        // page starts at 1 and onSuccess advances it after each page, so the next load(false) asks
        // for the following page.
        HttpProxy.findSongsByMusicSheetPage(sheetInfo.getMusicSheetId(), page, querySheetCallback);
    }

    public ResultCallback<QuerySheetMusicInfo> querySheetCallback = new ResultCallback<QuerySheetMusicInfo>() {
        @Override
        public void onStart() {
            // isRefresh comes from the base class: true when the load came from bindEvents, false
            // when it came from the footer. The spinner shows only if nothing is on screen yet.
            if (isRefresh) {
                if (ObjectUtils.isEmpty(musicList)) {
                    showLoading();
                }
                musicList.clear();
            } else {
                if (hasMore) {
                    showLoadState(false);
                }
            }
        }

        @Override
        public void onFinish() {
            loading = false;
        }

        @Override
        public void onFailed(String code, String msg) {
            // A failure replaces the screen only when there is nothing to keep showing.
            if (ObjectUtils.isEmpty(musicList)) {
                showLoadFailed();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onSuccess(QuerySheetMusicInfo result) {
            try {
                ArrayList<MusicInfo> newMusicInfos = result.getMusicInfos();
                // A null or empty page becomes an empty list, so addAll and the size check below
                // still work.
                if (ObjectUtils.isEmpty(newMusicInfos)) newMusicInfos = new ArrayList<>();
                musicList.addAll(newMusicInfos);
                // Paging stops at the first empty page. For example, if page 3 returns 0 songs,
                // hasMore becomes false, the footer reads "end" and load(false) returns early from
                // then on.
                hasMore = !ObjectUtils.isEmpty(musicList) && !(newMusicInfos.size() == 0);
                if (!hasMore) {
                    showLoadState(true);
                }
                initState();
                // Reached only if nothing above threw, so a failed page is asked for again next
                // time.
                page++;
            } catch (Exception e) {
            }
            // Runs even when processing threw, so the screen always leaves its loading state.
            if (ObjectUtils.isEmpty(musicList)) {
                showNoData();
            } else {
                showSuccess();
            }
        }
    };
}
