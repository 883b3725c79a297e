/*
 * Pairs a result array with total; total is stored separately and is not computed from
 * result.length.
 */
package com.rich.czlylibary.bean;

public class BestShowResultData {
    public BestShow[] result;
    public int total;

    public BestShow[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(BestShow[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
