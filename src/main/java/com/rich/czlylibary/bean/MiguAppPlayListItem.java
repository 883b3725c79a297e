/*
 * Serializable description of one playlist: id, type, name, summary, creation and update times,
 * image and image-change type, a content count and the list of MiguAppContentItem entries. Every
 * scalar value, the count and both times included, is kept as a String, so callers must parse them
 * where numbers or dates are needed. MiguSheetMusicInfo wraps one of these as its playlist field.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.List;

public class MiguAppPlayListItem implements Serializable {

	public MiguAppPlayListItem() {
	}

	public String getContentCount() {
		return contentCount;
	}

	public List<MiguAppContentItem> getContentList() {
		return contentList;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getImage() {
		return image;
	}

	public String getImageChangeType() {
		return imageChangeType;
	}

	public String getPlayListId() {
		return playListId;
	}

	public String getPlayListName() {
		return playListName;
	}

	public String getPlayListType() {
		return playListType;
	}

	public String getSummary() {
		return summary;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setContentCount(String contentCount) {
		this.contentCount = contentCount;
	}

	public void setContentList(List<MiguAppContentItem> contentList) {
		this.contentList = contentList;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImageChangeType(String imageChangeType) {
		this.imageChangeType = imageChangeType;
	}

	public void setPlayListId(String playListId) {
		this.playListId = playListId;
	}

	public void setPlayListName(String playListName) {
		this.playListName = playListName;
	}

	public void setPlayListType(String playListType) {
		this.playListType = playListType;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String playListId;
	public String playListType;
	public String playListName;
	public String summary;
	public String createTime;
	public String updateTime;
	public String image;
	public String imageChangeType;
	/**
	 * Held as text and never compared with the size of contentList, so the two can differ when
	 * they are set from different values.
	 */
	public String contentCount;
	/**
	 * The list reference is stored and returned as is, so changes through either side are shared.
	 */
	public List<MiguAppContentItem> contentList;
}
