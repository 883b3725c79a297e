/*
 * Wraps one SearchAllNewRsp beside the inherited result fields; read it through getSearchAll and
 * check it for null.
 */
package com.rich.czlylibary.bean;

public class SearchAllNewResult extends Result{
    public SearchAllNewRsp searchAll;

    public SearchAllNewRsp getSearchAll() {
        return searchAll;
    }

    public void setSearchAll(SearchAllNewRsp searchAll) {
        this.searchAll = searchAll;
    }
}
