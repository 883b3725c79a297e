/*
 * Carries a song search reply, SearchSongNewRsp, as a Result subtype.
 */
package com.rich.czlylibary.bean;

public class SearchSongNewResult extends Result {

    public SearchSongNewRsp searchSong;

    public SearchSongNewRsp getSearchSong() {
        return searchSong;
    }

    public void setSearchSong(SearchSongNewRsp searchSong) {
        this.searchSong = searchSong;
    }

    /**
     * Prints searchSong, which in turn prints only its data and then only the song array.
     */
    @Override
    public String toString() {
        return "SearchSongNewResult{" +
                "searchSong=" + searchSong +
                '}';
    }
}
