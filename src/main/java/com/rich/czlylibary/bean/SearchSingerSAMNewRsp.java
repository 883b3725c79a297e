/*
 * Models the reply holding the paired album and song results: an int rc, an error text and a
 * SearchSingerSAMNewData payload, without semantic or correction fields.
 */
package com.rich.czlylibary.bean;

public class SearchSingerSAMNewRsp {
	
	public int                     rc;
	public String                  error;
	public SearchSingerSAMNewData  data;

	public SearchSingerSAMNewData getData() {
		return data;
	}

	public String getError() {
		return error;
	}

	public int getRc() {
		return rc;
	}

	public void setData(SearchSingerSAMNewData data) {
		this.data = data;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}
}
