/*
 * Describes one singer returned by a range search: id, name, lyric match score and small picture
 * as strings, highlight strings, and int counts of songs, albums, MVs and related totals; toString
 * and toJson render the same fields as text.
 */
package com.rich.czlylibary.bean;

import java.util.Arrays;

/**
 * 新语义 检索范围 接口返回的内容，歌手对象
 */
public class SingerNew {
    public String   id;    // 歌手ID
    public String   name;  // 歌手名称
    /**
     * Score kept as text, so comparing singers by it needs parsing first.
     */
    public String   lcsscore; // 歌词匹配度得分
    public String   artistPicS; // 歌手图片小
    /**
     * May be null; both text renderings print it with Arrays.toString, which gives null for a null
     * array.
     */
    public String[] highlightStr;
    /**
     * Int counts default to 0 when absent, so 0 cannot be told apart from unset.
     */
    public int      songNum;
    public int      noProductCount;
    public int      albumNum;
    public int      fullSongTotal;
    public int      mvNum;

    public int getAlbumNum() {
        return albumNum;
    }

    public String getArtistPicS() {
        return artistPicS;
    }

    public int getFullSongTotal() {
        return fullSongTotal;
    }

    public String[] getHighlightStr() {
        return highlightStr;
    }

    public String getId() {
        return id;
    }

    public String getLcsscore() {
        return lcsscore;
    }

    public int getMvNum() {
        return mvNum;
    }

    public String getName() {
        return name;
    }

    public int getNoProductCount() {
        return noProductCount;
    }

    public int getSongNum() {
        return songNum;
    }

    public void setAlbumNum(int albumNum) {
        this.albumNum = albumNum;
    }

    public void setArtistPicS(String artistPicS) {
        this.artistPicS = artistPicS;
    }

    public void setFullSongTotal(int fullSongTotal) {
        this.fullSongTotal = fullSongTotal;
    }

    public void setHighlightStr(String[] highlightStr) {
        this.highlightStr = highlightStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLcsscore(String lcsscore) {
        this.lcsscore = lcsscore;
    }

    public void setMvNum(int mvNum) {
        this.mvNum = mvNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoProductCount(int noProductCount) {
        this.noProductCount = noProductCount;
    }

    public void setSongNum(int songNum) {
        this.songNum = songNum;
    }

    /**
     * Builds the text by plain concatenation: keys sit in double quotes, string values in single
     * quotes, and numbers and the array are written bare; for id 7, name null and songNum 3 it
     * starts {"id":'7', "name":'null', and later contains "songNum":3.
     */
    public String toJson() {
        return "{" +
                "\"id\":'" + id + '\'' +
                ", \"name\":'" + name + '\'' +
                ", \"artistPicS\":'" + artistPicS + '\'' +
                ", \"highlightStr\":" + Arrays.toString(highlightStr) +
                ", \"songNum\":" + songNum +
                ", \"noProductCount\":" + noProductCount +
                ", \"albumNum\":" + albumNum +
                ", \"fullSongTotal\":" + fullSongTotal +
                ", \"mvNum\":" + mvNum +
                ", \"lcsscore\":'" + lcsscore + '\'' +
                '}';
    }

    /**
     * Prints the same fields in the same order as toJson but in name=value form, ending with
     * lcsscore; a null name prints as name='null'.
     */
    @Override
    public String toString() {
        return "SingerNew{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", artistPicS='" + artistPicS + '\'' +
                ", highlightStr=" + Arrays.toString(highlightStr) +
                ", songNum=" + songNum +
                ", noProductCount=" + noProductCount +
                ", albumNum=" + albumNum +
                ", fullSongTotal=" + fullSongTotal +
                ", mvNum=" + mvNum +
                ", lcsscore='" + lcsscore + '\'' +
                '}';
    }
}
