/*
 * Carries a suggestion search reply, SearchSuggestNewRsp, in one public field as a Result subtype.
 */
package com.rich.czlylibary.bean;

/**
 * 智能搜索接口返回的实体类数据
 */
public class SearchSuggestNewResult extends Result {
    public SearchSuggestNewRsp searchSuggest;

    public SearchSuggestNewRsp getSearchSuggest() {
        return searchSuggest;
    }

    public void setSearchSuggest(SearchSuggestNewRsp searchSuggest) {
        this.searchSuggest = searchSuggest;
    }
}
