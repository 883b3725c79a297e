/*
 * Lists the player's current queue: each refresh copies PlayerProxy's playing songs into the list
 * and shows them in one go, with no paging.
 */
package com.zendarel.wear.real.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.zendarel.wear.base.base.BaseActivity;
import com.zendarel.wear.base.proxy.PlayerProxy;

public class ActivityPlayingList extends MusicListActivity {

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ActivityPlayingList.class));
    }

    @Override
    public void load(boolean isRefresh) {
        // Non-refresh calls do nothing, since the whole queue is loaded at once;
        // showLoadState(true) marks the end of the list.
        if (isRefresh) {
            musicList.clear();
            musicList.addAll(PlayerProxy.getPlayingMusics());
            if (ObjectUtils.isEmpty(musicList)) {
                showNoData();
            } else {
                showSuccess();
                initState();
                showLoadState(true);
            }
        }
    }

    @Override
    public CharSequence getSheetTitle() {
        return "正在播放";
    }
}
