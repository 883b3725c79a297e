/*
 * Collects the query for a range search: free lyric text, lists of song, singer, album, tag, film
 * and lyricist names, one content filter, and two int codes for sorting and matching.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 新语义检索-检索范围接口 请求类
 */
public class SearchRangeNewReq {
    /**
     * Lyric text to match; left null when unset, since no field here has an initial value.
     */
    public String       lyricContent;
    // 歌词内容
    public List<String> songName;   // 歌曲名，支持多个
    public List<String> singerName; // 歌手名，支持多个
    public List<String> albumName;  // 专辑名，支持多个
    public List<String> tagName;    // 标签名，支持多个
    public String contentFilter;    // 过滤条件，只能是一个
    public List<String> movieName;   // 影视节目名，支持多个

    public List<String> writterName;// 作词人名，支持多个
    /**
     * Both ints default to 0 when never set, and no range check is made on either.
     */
    public int          sortType;   // 歌词的匹配排序方式
    public int matchType;            // 搜索结果的匹配类型

    /**
     * Getters return the stored list itself and setters keep the caller's list, so editing a list
     * after setting it also changes this request.
     */
    public List<String> getAlbumName() {
        return albumName;
    }

    public String getContentFilter() {
        return contentFilter;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    public int getMatchType() {
        return matchType;
    }

    public List<String> getMovieName() {
        return movieName;
    }

    public List<String> getSingerName() {
        return singerName;
    }

    public List<String> getSongName() {
        return songName;
    }

    public int getSortType() {
        return sortType;
    }

    public List<String> getTagName() {
        return tagName;
    }

    public List<String> getWritterName() {
        return writterName;
    }

    public void setAlbumName(List<String> albumName) {
        this.albumName = albumName;
    }

    public void setContentFilter(String contentFilter) {
        this.contentFilter = contentFilter;
    }

    /**
     * Any string is accepted, including empty or null; no trimming or length check happens here.
     */
    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMovieName(List<String> movieName) {
        this.movieName = movieName;
    }

    public void setSingerName(List<String> singerName) {
        this.singerName = singerName;
    }

    public void setSongName(List<String> songName) {
        this.songName = songName;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setTagName(List<String> tagName) {
        this.tagName = tagName;
    }

    public void setWritterName(List<String> writterName) {
        this.writterName = writterName;
    }
}
