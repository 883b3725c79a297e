/*
 * Holds a MusicInfo list and a count with the inherited result fields. The count is stored
 * separately and is not computed from the list.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendMusic extends Result implements Serializable {
    public ArrayList<MusicInfo> musicInfos;
    public int count;

    public RecommendMusic() {
    }

    /**
     * Takes count first and the list second, the reverse of the two-argument constructors in
     * QueryTagMusicInfo and QuerySheetMusicInfo.
     */
    public RecommendMusic(int count, ArrayList<MusicInfo> musicInfos) {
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
        // The list appears under the label musicInfo.
        return "RecommendMusic{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", count='" + count + '\'' +
                ", musicInfo='" + musicInfos + '\'' +
                '}';
    }
}
