/*
 * Wraps a list of MusicSheetInfo and a count beside the inherited result fields. Nothing ties
 * count to the list size, so the two can differ and callers decide which to trust.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing this object writes the list elements too, so each MusicSheetInfo must also be
 * serializable or writing throws NotSerializableException.
 */
public class QueryMusicSheetInfo extends Result implements Serializable {
     public ArrayList<MusicSheetInfo> musicSheetInfos;
     public int count;

    public QueryMusicSheetInfo(ArrayList<MusicSheetInfo> musicSheetInfos, int count) {
        this.musicSheetInfos = musicSheetInfos;
        this.count = count;
    }

    public QueryMusicSheetInfo() {

    }

    public int getCount() {
        return count;
    }

    public ArrayList<MusicSheetInfo> getMusicSheetInfos() {
        return musicSheetInfos;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMusicSheetInfos(ArrayList<MusicSheetInfo> musicSheetInfos) {
        this.musicSheetInfos = musicSheetInfos;
    }

    @Override
    public String toString() {
        // Prints the inherited resCode and resMsg after the list and count.
        return "QueryMusicSheetInfo{" +
                "musicSheetInfos='" + musicSheetInfos + '\'' +
                "count='" + count + '\'' +
                '}' +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' ;
    }
}
