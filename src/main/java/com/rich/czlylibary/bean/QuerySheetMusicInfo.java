/*
 * Pairs a list of MusicInfo with a count on top of the inherited result fields. The constructors
 * store both as given, so count need not match musicInfos.size().
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QuerySheetMusicInfo extends Result implements Serializable {
    public ArrayList<MusicInfo> musicInfos;
    public int count;

    public QuerySheetMusicInfo() {

    }

    public QuerySheetMusicInfo(ArrayList<MusicInfo> musicInfos, int count) {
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
        // Prints only the list, leaving out count and the inherited resCode and resMsg.
        return "QuerySheetMusicInfo{" +
                "musicInfos='" + musicInfos + '\'' +
                '}' ;
    }
}
