/*
 * Adds a serial number, a list of strings and two more strings to the inherited result fields.
 * toString prints all four while leaving out resCode and resMsg.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object depends on the runtime list. If musicList holds a List implementation
 * that is not serializable, writing this object throws NotSerializableException.
 */
public class SDMGatewayRspInfo extends Result implements Serializable {
    public String serialNum;
    public List<String> musicList;
    public String callCode;
    public String recomTime;

    public String getCallCode() {
        return callCode;
    }

    public List<String> getMusicList() {
        return musicList;
    }

    public String getRecomTime() {
        return recomTime;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setCallCode(String callCode) {
        this.callCode = callCode;
    }

    public void setMusicList(List<String> musicList) {
        this.musicList = musicList;
    }

    public void setRecomTime(String recomTime) {
        this.recomTime = recomTime;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    @Override
    public String toString() {
        return "SDMGatewayRspInfo{" +
                "serialNum='" + serialNum + '\'' +
                ", musicList=" + musicList +
                ", callCode='" + callCode + '\'' +
                ", recomTime='" + recomTime + '\'' +
                '}';
    }
}
