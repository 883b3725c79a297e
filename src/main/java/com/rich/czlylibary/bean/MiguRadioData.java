/*
 * Serializable record of one radio: its id, name, picture string and the list of song ids under
 * it; MiguRadioInfo groups several of these under a column.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.List;

public class MiguRadioData implements Serializable {

	public MiguRadioData() {
	}

	public String getRadioId() {
		return radioId;
	}

	public String getRadioName() {
		return radioName;
	}

	public String getRadioPic() {
		return radioPic;
	}

	public List<String> getSongIds() {
		return songIds;
	}

	public void setRadioId(String radioId) {
		this.radioId = radioId;
	}

	public void setRadioName(String radioName) {
		this.radioName = radioName;
	}

	public void setRadioPic(String radioPic) {
		this.radioPic = radioPic;
	}

	public void setSongIds(List<String> songIds) {
		this.songIds = songIds;
	}

	public String radioId;
	public String radioName;
	public String radioPic;
	/**
	 * Song ids are plain strings, and the list is kept by reference.
	 */
	public List<String> songIds;
}
