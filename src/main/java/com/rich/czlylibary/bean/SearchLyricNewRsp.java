/*
 * Models one lyric search reply: an int rc, an error text, semantic readings as SemanticResult
 * entries, a list of corrected strings and the SearchLyricNewData payload.
 */
package com.rich.czlylibary.bean;

public class SearchLyricNewRsp {
	
	public int                 rc;
	public String              error;
	public SemanticResult[]    semantic;
	public String[]            correct;
	/**
	 * Null until set, so callers should check it before reading the songs.
	 */
	public SearchLyricNewData data;
	
	
	public String[] getCorrect() {
		return correct;
	}
	public SearchLyricNewData getData() {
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
	public void setData(SearchLyricNewData data) {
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
