/*
 * Serializable map keyed by string, each key holding a list of MusicInfo entries. The fixed
 * serialVersionUID means deserialization does not depend on a default id computed from the class
 * shape.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MusicFolder implements Serializable{
	public static final long serialVersionUID = -5602241834370658633L;

	public MusicFolder() {}
    
    public Map<String, List<MusicInfo>> getMusicFolders() {
		return musicFolders;
	}

	public void setMusicFolders(Map<String, List<MusicInfo>> musicFolders) {
		this.musicFolders = musicFolders;
	}

	public Map<String, List<MusicInfo>> musicFolders;
    
    
}
