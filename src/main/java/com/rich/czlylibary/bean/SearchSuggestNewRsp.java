/*
 * Models a suggestion search reply: an int rc, an error text and a SearchSuggestNewData payload,
 * with no semantic or correction fields, unlike the song and lyric replies.
 */
package com.rich.czlylibary.bean;

public class SearchSuggestNewRsp {
    public int                rc;
    public String             error;
    public SearchSuggestNewData data;

    public SearchSuggestNewData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getRc() {
        return rc;
    }

    public void setData(SearchSuggestNewData data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
