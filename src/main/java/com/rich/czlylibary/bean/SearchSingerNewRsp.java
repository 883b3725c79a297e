/*
 * Models one singer search reply with the same shape as the lyric and song replies: an int rc, an
 * error text, SemanticResult readings, corrected strings and a SearchSingerNewData payload.
 */
package com.rich.czlylibary.bean;

public class SearchSingerNewRsp {
	
	public int                 rc;
	public String              error;
	public SemanticResult[]    semantic;
	public String[]            correct;
	/**
	 * Null until set; total inside it is not checked against the result array.
	 */
	public SearchSingerNewData data;
	
	
	public String[] getCorrect() {
		return correct;
	}
	public SearchSingerNewData getData() {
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
	public void setData(SearchSingerNewData data) {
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
