/*
 * Holds one page of a premium song sheet's details: count is the total number of records, and
 * musicInfos holds the entries returned as MusicInfoFromSheet objects. The two are set
 * independently, so count can differ from the size of musicInfos.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 精品歌单详情接口实体类
 */
public class PlatformSheetMusicInfo extends Result implements Serializable {
    /**
     * 总记录数
     */
    public int count;

    /**
     * 音乐信息
     */
    public ArrayList<MusicInfoFromSheet> musicInfos;

    /**
     * 获取 count
     * @return 总记录数
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取 musicInfos
     * @return musicInfos
     */
    public ArrayList<MusicInfoFromSheet> getMusicInfos() {
        return musicInfos;
    }

    /**
     * set
     * @param count count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * set
     * @param musicInfos musicInfos
     */
    public void setMusicInfos(ArrayList<MusicInfoFromSheet> musicInfos) {
        this.musicInfos = musicInfos;
    }

    @Override
    public String toString() {
        // Output starts with QuerySheetMusicInfo{ and shows only the list, which prints each entry
        // through MusicInfoFromSheet.toString, or null when no list is set; count and resCode are
        // omitted.
        final StringBuilder sb = new StringBuilder("QuerySheetMusicInfo{");
        sb.append("musicInfos='").append(musicInfos).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
