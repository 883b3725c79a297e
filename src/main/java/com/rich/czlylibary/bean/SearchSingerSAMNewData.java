/*
 * Pairs two nested replies: albumResult, a SearchAlbumNewRsp, and songResult, a SearchSongNewRsp
 * with its own rc, error and song data; either may be null.
 */
package com.rich.czlylibary.bean;

/**
 * 语义接口 获取同歌手、同专辑的新歌和MV列表请求返回数据封装类
 */
public class SearchSingerSAMNewData {
    public SearchAlbumNewRsp albumResult;
    public SearchSongNewRsp  songResult;

    public SearchAlbumNewRsp getAlbumResult() {
        return albumResult;
    }

    public SearchSongNewRsp getSongResult() {
        return songResult;
    }

    public void setAlbumResult(SearchAlbumNewRsp albumResult) {
        this.albumResult = albumResult;
    }

    public void setSongResult(SearchSongNewRsp songResult) {
        this.songResult = songResult;
    }
}
