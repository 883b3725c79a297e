/*
 * Carries a lyric search reply, SearchLyricNewRsp, as a Result subtype in one public field.
 */
package com.rich.czlylibary.bean;

public class SearchLyricNewResult extends Result{
	
	public SearchLyricNewRsp searchLyric;

	public SearchLyricNewRsp getSearchLyric() {
		return searchLyric;
	}

	public void setSearchLyric(SearchLyricNewRsp searchLyric) {
		this.searchLyric = searchLyric;
	}
}
