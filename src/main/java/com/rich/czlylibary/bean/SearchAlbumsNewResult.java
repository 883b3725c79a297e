/*
 * Wraps one SearchAlbumNewRsp beside the inherited result fields; the inner object is null until
 * set.
 */
package com.rich.czlylibary.bean;

public class SearchAlbumsNewResult extends Result{
    public SearchAlbumNewRsp searchAlbum;

    public SearchAlbumNewRsp getSearchAlbum() {
        return searchAlbum;
    }

    public void setSearchAlbum(SearchAlbumNewRsp searchAlbum) {
        this.searchAlbum = searchAlbum;
    }
}
