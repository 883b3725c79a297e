/*
 * Carries the SearchSingerSAMNewRsp reply, holding the paired album and song results, as a Result
 * subtype.
 */
package com.rich.czlylibary.bean;

public class SearchSingerSAMNewResult extends Result{
	
	public SearchSingerSAMNewRsp searchSingerSAM;

	public SearchSingerSAMNewRsp getSearchSingerSAM() {
		return searchSingerSAM;
	}

	public void setSearchSingerSAM(SearchSingerSAMNewRsp searchSingerSAM) {
		this.searchSingerSAM = searchSingerSAM;
	}
}
