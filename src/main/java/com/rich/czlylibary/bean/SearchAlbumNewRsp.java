/*
 * Holds an int rc, an error string, a string array, a data object and a SemanticResult array. It
 * does not extend Result and is nested in both SearchAlbumsNewResult and SearchAllNewData.
 */
package com.rich.czlylibary.bean;

public class SearchAlbumNewRsp {
    /**
     * rc is an int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int rc;
    public String error;
    public String[] correct;
    public SearchAlbumNewData data;
    public SemanticResult[] semantic;

    public String[] getCorrect() {
        return correct;
    }

    public SearchAlbumNewData getData() {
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

    public void setData(SearchAlbumNewData data) {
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
}
