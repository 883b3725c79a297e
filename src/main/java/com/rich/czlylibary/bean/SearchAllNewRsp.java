/*
 * Holds an int rc, an error string and a SearchAllNewData. rc reads 0 when never set, and data
 * stays null unless set.
 */
package com.rich.czlylibary.bean;

public class SearchAllNewRsp {
    public int rc;
    public String error;
    public SearchAllNewData data;

    public SearchAllNewData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getRc() {
        return rc;
    }

    public void setData(SearchAllNewData data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
