/*
 * One page of search hits: result holds this page's songs and fullSongTotal the count over all
 * pages, so 45 hits at 20 per page span three pages.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 声音盒子检索返回中的data：本页歌曲和命中总数
 */
public class SearchVoiceBoxNewData {
    public int fullSongTotal;
    public List<SongNewVoiceBox> result;

    public int getFullSongTotal() {
        return fullSongTotal;
    }

    public List<SongNewVoiceBox> getResult() {
        return result;
    }
}
