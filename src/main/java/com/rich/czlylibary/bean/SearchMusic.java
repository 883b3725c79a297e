/*
 * Carries the songs found by a music search as a list of MusicInfo entries plus a count, on top of
 * the Result fields, and is Serializable.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

//搜索歌曲，歌手，专辑，标签，影视节目
public class SearchMusic extends Result implements Serializable {
	public ArrayList<MusicInfo> musicInfos;
	/**
	 * Kept as text, not a number; nothing here ties it to the size of musicInfos.
	 */
	public String               count;

	public SearchMusic() { }

	public SearchMusic(String count, ArrayList<MusicInfo> musicInfos) {
		this.musicInfos = musicInfos;
		this.count = count;
	}

	public String getCount() {
		return count;
	}

	public ArrayList<MusicInfo> getMusicInfos() {
		return musicInfos;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setMusicInfos(ArrayList<MusicInfo> musicInfos) {
		this.musicInfos = musicInfos;
	}

	/**
	 * Prints resCode and resMsg inherited from Result, then count and the list, whose entries use
	 * MusicInfo.toString.
	 */
	@Override
	public String toString() {
		return "RecommendMusic{" +
				"resCode='" + resCode + '\'' +
				", resMsg='" + resMsg + '\'' +
				", count='" + count + '\'' +
				", musicInfos='" + musicInfos + '\'' +
				'}';
	}
}
