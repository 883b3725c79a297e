/*
 * Extends Result with a single MiguAppPlayListItem, pairing the Result data with one playlist and
 * its contents.
 */
package com.rich.czlylibary.bean;

public class MiguSheetMusicInfo extends Result{

	public MiguSheetMusicInfo() {
	}

	public MiguAppPlayListItem getPlaylist() {
		return playlist;
	}

	public void setPlaylist(MiguAppPlayListItem playlist) {
		this.playlist = playlist;
	}
	public MiguAppPlayListItem playlist;
}
