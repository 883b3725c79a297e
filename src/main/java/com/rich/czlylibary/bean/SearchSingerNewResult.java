/*
 * Carries a singer search reply, SearchSingerNewRsp, as a Result subtype in one public field.
 */
package com.rich.czlylibary.bean;

public class SearchSingerNewResult extends Result{
	
	public SearchSingerNewRsp searchSinger;

	public SearchSingerNewRsp getSearchSinger() {
		return searchSinger;
	}

	public void setSearchSinger(SearchSingerNewRsp searchSinger) {
		this.searchSinger = searchSinger;
	}
}
