/*
 * Groups five separate responses: song, singer, album, a best-show result and a tag-song result.
 * Each is held by reference and is null until set.
 */
package com.rich.czlylibary.bean;

public class SearchAllNewData {

    /**
     * songResult and tagSongResult share the type SearchSongNewRsp, so the compiler will not catch
     * one passed where the other was meant; use the matching setter.
     */
    public SearchSongNewRsp songResult;
    public SearchSingerNewRsp singerResult;
    /**
     * albumResult has the same type as SearchAlbumsNewResult.searchAlbum, so album data reads the
     * same way from either.
     */
    public SearchAlbumNewRsp albumResult;
    public BestShowResult bestShowResult;
    public SearchSongNewRsp tagSongResult;

    public SearchAlbumNewRsp getAlbumResult() {
        return albumResult;
    }

    public BestShowResult getBestShowResult() {
        return bestShowResult;
    }

    public SearchSingerNewRsp getSingerResult() {
        return singerResult;
    }

    public SearchSongNewRsp getSongResult() {
        return songResult;
    }

    public SearchSongNewRsp getTagSongResult() {
        return tagSongResult;
    }

    public void setAlbumResult(SearchAlbumNewRsp albumResult) {
        this.albumResult = albumResult;
    }

    public void setBestShowResult(BestShowResult bestShowResult) {
        this.bestShowResult = bestShowResult;
    }

    public void setSingerResult(SearchSingerNewRsp singerResult) {
        this.singerResult = singerResult;
    }

    public void setSongResult(SearchSongNewRsp songResult) {
        this.songResult = songResult;
    }

    public void setTagSongResult(SearchSongNewRsp tagSongResult) {
        this.tagSongResult = tagSongResult;
    }
}
