/*
 * Carries a tag search reply as a Result subtype, reusing the song reply type SearchSongNewRsp.
 */
package com.rich.czlylibary.bean;

public class SearchTagSongNewResult extends Result {

    public SearchSongNewRsp searchTag;

    public SearchSongNewRsp getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(SearchSongNewRsp searchTag) {
        this.searchTag = searchTag;
    }

}
