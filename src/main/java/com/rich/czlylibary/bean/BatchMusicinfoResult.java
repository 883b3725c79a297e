/*
 * Answer to the batch song lookup: Result's status fields plus a list of MusicInfo entries.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 批量查询歌曲信息
 */
public class BatchMusicinfoResult extends Result {
    public List<MusicInfo> musicInfos;

    public List<MusicInfo> getMusicInfos() {
        return musicInfos;
    }
}
