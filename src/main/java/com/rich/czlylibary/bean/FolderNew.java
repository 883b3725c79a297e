/*
 * Holds one folder's name, path and count as a serializable value, filled through the
 * three-argument constructor or through the empty one plus the setters, and rendered as text by
 * toJson or toString.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;

public class FolderNew implements Serializable{

	public FolderNew() {
	}
	public FolderNew(String folderName, String folderPath, int folderCount) {
		super();
		this.folderName = folderName;
		this.folderPath = folderPath;
		this.folderCount = folderCount;
	}

	public int getFolderCount() {
		return folderCount;
	}
	public String getFolderName() {
		return folderName;
	}
	public String getFolderPath() {
		return folderPath;
	}
	public void setFolderCount(int folderCount) {
		this.folderCount = folderCount;
	}
	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}
	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}
	public int folderCount;
	public String folderName;
	public String folderPath;
	
	
	/**
	 * Wraps both string fields in single quotes and writes folderCount as a bare number, and a
	 * null string prints as null: name a, path /x and count 3 give {"folderName":'a',
	 * "folderPath":'/x', "folderCount":3}.
	 */
	public String toJson() {
		StringBuilder builder = new StringBuilder();

		builder.append("{\"folderName\":'")
				.append(folderName).append("'");
		builder.append(", \"folderPath\":'")
				.append(folderPath).append("'");
		builder.append(", \"folderCount\":")
				.append(folderCount);
		builder.append('}');
		return builder.toString();
	}

	@Override
	public String toString() {
		return "FolderNew{" +
				"folderName='" + folderName + '\'' +
				", folderPath='" + folderPath + '\'' +
				", folderCount=" + folderCount +
				'}';
	}
}
