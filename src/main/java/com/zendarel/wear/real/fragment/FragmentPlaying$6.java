package com.zendarel.wear.real.fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.LinkedList;
import java.util.List;

/**
 * Handles the sheet fetched by FragmentPlaying.initState and starts playback from the first
 * accepted song.
 */
public class FragmentPlaying$6 implements ResultCallback<QuerySheetMusicInfo> {

    /**
     * Songs build up across onSuccess calls on one instance, because this list is never cleared.
     */
    public LinkedList<MusicInfo> musicList = new LinkedList<MusicInfo>();

    public FragmentPlaying$6(FragmentPlaying fragment) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(QuerySheetMusicInfo rst) {
        List<MusicInfo> songs = rst.getMusicInfos();
        for (MusicInfo item : songs) {
            if (item != null && !ObjectUtils.isEmpty(item.getMusicId())) {
                musicList.add(item);
            }
        }
        // Playback does not start when no song was added.
        if (!ObjectUtils.isEmpty(musicList)) {
            PlayerProxy.play(musicList, musicList.get(0), 0);
        }
    }

    @Override
    public void onFailed(String code, String msg) {

    }

    @Override
    public void onFinish() {

    }

}
