/*
 * Serializable column of radios: a column id and name with the MiguRadioData entries listed under
 * it, so reaching a column's songs goes from column to radio to songIds.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.List;

public class MiguRadioInfo implements Serializable{

	public MiguRadioInfo() {
	}

	public String getColumnId() {
		return columnId;
	}

	public String getColumnName() {
		return columnName;
	}

	public List<MiguRadioData> getRadios() {
		return radios;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public void setRadios(List<MiguRadioData> radios) {
		this.radios = radios;
	}

	public String columnId;
	public String columnName;
	public List<MiguRadioData> radios;
}
