/*
 * Models one song search reply: an int rc, an error text, SemanticResult readings, corrected
 * strings and a SearchSongNewData payload; it is also reused by the tag search result.
 */
package com.rich.czlylibary.bean;

public class SearchSongNewRsp {
    public int                 rc;
    public String              error;
    public SemanticResult[]    semantic;
    public String[]            correct;
    public SearchSongNewData data;

    public String[] getCorrect() {
        return correct;
    }

    public SearchSongNewData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getRc() {
        return rc;
    }

    public SemanticResult[] getSemantic() {
        return semantic;
    }

    public void setCorrect(String[] correct) {
        this.correct = correct;
    }

    public void setData(SearchSongNewData data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public void setSemantic(SemanticResult[] semantic) {
        this.semantic = semantic;
    }

    /**
     * Prints data alone, so rc, error, semantic and correct never appear; with data null the
     * output is SearchSongNewRsp{data=null}.
     */
    @Override
    public String toString() {
        return "SearchSongNewRsp{" +
                "data=" + data +
                '}';
    }
}
