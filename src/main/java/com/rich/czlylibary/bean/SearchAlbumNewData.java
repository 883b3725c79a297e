/*
 * Pairs an AlbumNew array with a separately stored total. The total need not equal result.length,
 * and result may be null while total is nonzero.
 */
package com.rich.czlylibary.bean;

public class SearchAlbumNewData {
    public AlbumNew[] result;
    public int total;

    public AlbumNew[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(AlbumNew[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
