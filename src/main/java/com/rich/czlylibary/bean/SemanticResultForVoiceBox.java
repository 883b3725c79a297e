/*
 * Holds one semantic reading from a spoken search as plain strings; it has the same fields as
 * SemanticResult plus notip, but does not extend it, so the two are not interchangeable.
 */
package com.rich.czlylibary.bean;

//searchBySentence 语音搜索，相关声音盒子中的数据封装
public class SemanticResultForVoiceBox {

	public String singer;
	public String song;
	public String album;
	public String tag;
	//请求类型
	public String variety;
	/**
	 * Extra field absent from SemanticResult; stored and returned as given with no check.
	 */
	public String notip;
	public String film;

	public String getAlbum() {
		return album;
	}

	public String getFilm() {
		return film;
	}

	public String getNotip() {
		return notip;
	}

	public String getSinger() {
		return singer;
	}

	public String getSong() {
		return song;
	}

	public String getTag() {
		return tag;
	}

	public String getVariety() {
		return variety;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setFilm(String film) {
		this.film = film;
	}

	public void setNotip(String notip) {
		this.notip = notip;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public void setSong(String song) {
		this.song = song;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setVariety(String variety) {
		this.variety = variety;
	}
}
