/*
 * Carries one group's id, name, remark, priority and its list of TagInfo entries as a serializable
 * value. The fields are public and also reachable through getters and setters, and toString lists
 * them for logging.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfo implements Serializable{

	public GroupInfo() {
	}

	/**
	 * Stores the passed list reference itself, so later changes the caller makes to that list show
	 * through getTagInfos.
	 */
	public GroupInfo(String groupId, String remark, String groupName, int priority,
			ArrayList<TagInfo> tagInfos) {
		super();
		this.groupId = groupId;
		this.remark = remark;
		this.groupName = groupName;
		this.priority = priority;
		this.tagInfos = tagInfos;
	}
	public String getGroupId() {
		return groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public int getPriority() {
		return priority;
	}
	public String getRemark() {
		return remark;
	}
	public ArrayList<TagInfo> getTagInfos() {
		return tagInfos;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setTagInfos(ArrayList<TagInfo> tagInfos) {
		this.tagInfos = tagInfos;
	}
	public String groupId;
	public String remark;
	public String groupName;
	public int priority;
	public ArrayList<TagInfo> tagInfos;

	/**
	 * priority is printed inside quotes like the string fields, and tagInfos prints through the
	 * list's own toString, which calls each TagInfo's toString.
	 */
	@Override
	public String toString() {
		return "GroupInfo{" +
				", groupId='" + groupId + '\'' +
				", groupName='" + groupName + '\'' +
				", remark='" + remark + '\'' +
				", priority='" + priority + '\'' +
				", tagInfos='" + tagInfos + '\'' +
				'}';

	}
}
