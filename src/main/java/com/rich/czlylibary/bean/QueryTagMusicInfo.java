/*
 * Same shape as QuerySheetMusicInfo: a MusicInfo list plus a separate count, on top of the
 * inherited result fields. Both constructors store what they get without checks.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryTagMusicInfo  extends Result  implements Serializable {
    public ArrayList<MusicInfo> musicInfos;
    public int count;


    public QueryTagMusicInfo() {
    }

    public QueryTagMusicInfo(ArrayList<MusicInfo> musicInfos, int count) {
        this.musicInfos = musicInfos;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<MusicInfo> getMusicInfos() {
        return musicInfos;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMusicInfos(ArrayList<MusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
    }

    @Override
    public String toString() {
        // Prints resCode, resMsg and the list but not count, so a mismatch between count and list
        // size does not show in the printed text.
        return "QueryTagMusicInfo{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", musicInfos='" + musicInfos + '\'' +
                '}';
    }
}
