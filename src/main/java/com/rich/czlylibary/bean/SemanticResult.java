/*
 * Holds one semantic reading of a search phrase as plain strings for singer, song, album, tag,
 * request kind and film, each null until set.
 */
package com.rich.czlylibary.bean;

public class SemanticResult {
	
	public String singer;
	public String song;
	public String album;
	public String tag;
	//请求类型
	public String variety;
	
	/**
	 * Film or programme name, read via getFilm; like every field here it is stored without any
	 * check.
	 */
	public String film;
	

	public String getAlbum() {
		return album;
	}
	public String getFilm() {
		return film;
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
