/*
 * Holds the data block of a suggestion search, grouping matches into four separate arrays of
 * albums, tags, singers and songs.
 */
package com.rich.czlylibary.bean;

/**
 * 智能搜索接口，返回结果data的封装类
 */
public class SearchSuggestNewData {
    /**
     * Each array is null until set and the four are independent, so one kind can be filled while
     * the others stay null.
     */
    public AlbumNew[]  albumList;     // 专辑集合
    public TagNew[]    tagList;       // 标签集合
    public SingerNew[] singerList;    // 歌手集合
    public SongNew[]   songList;      // 歌曲集合

    public AlbumNew[] getAlbumList() {
        return albumList;
    }

    public SingerNew[] getSingerList() {
        return singerList;
    }

    public SongNew[] getSongList() {
        return songList;
    }

    public TagNew[] getTagList() {
        return tagList;
    }

    public void setAlbumList(AlbumNew[] albumList) {
        this.albumList = albumList;
    }

    public void setSingerList(SingerNew[] singerList) {
        this.singerList = singerList;
    }

    public void setSongList(SongNew[] songList) {
        this.songList = songList;
    }

    public void setTagList(TagNew[] tagList) {
        this.tagList = tagList;
    }
}
