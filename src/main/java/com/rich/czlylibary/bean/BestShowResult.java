/*
 * Wraps a response: rc and error are kept beside data, with rc defaulting to 0, and nothing here
 * checks them before data is read.
 */
package com.rich.czlylibary.bean;

public class BestShowResult {
    public BestShowResultData data;
    public String error;
    public int rc;

    public BestShowResultData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getRc() {
        return rc;
    }

    public void setData(BestShowResultData data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
