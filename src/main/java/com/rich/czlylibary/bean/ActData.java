/*
 * Holds one exercise record as public fields with getters and setters, and prints all of them in
 * toString. The nine-argument constructor fills the core fields. The others, _id, sheetId,
 * smartDeviceId, duration and chCode, stay at their defaults until a setter or a direct field
 * write sets them. No method checks or converts a value.
 */
package com.rich.czlylibary.bean;

/**
 * 运动数据对象
 */
public class ActData {

    /**
     * Has no getter or setter, so it is only read or written as a public field; it stays 0 unless
     * assigned, and it is the first item in toString.
     */
    public int _id;
    /**
     * Kept as text; nothing here parses or checks its format, so a malformed time is stored and
     * printed unchanged.
     */
    public String actTime;
    public String userId;
    public String songId;
    public int localList;
    public int  sportType;
    /**
     * Speed and frequency are stored as given, with no unit conversion or range check.
     */
    public double speed;
    public double freq;
    public int  powerStatus;
    public int actType;
    public String  sheetId;
    public String  smartDeviceId;
    public int duration;
    public String chCode;

    /**
     * Leaves every int at 0, both doubles at 0.0 and every String at null.
     */
    public ActData() {
    }

    /**
     * 运动数据对象
     * @param actTime 活动时间,UTC时间格式，例如：20120315083501
     * @param userId 咪咕音乐用户id,未开通上传mac地址
     * @param songId  歌曲id
     * @param localList 是否为本地列表歌曲，0代表真 1代表假,
     * @param sportType 运动类型(详见运动类型表)
     * @param speed 速度(单位:米/秒)
     * @param freq 频率(单位：频率/秒)，
     * @param powerStatus 耳机power键状态:0关1开(尚未支持)
     * @param actType 运动状态(详见运动状态表)
     */
    public ActData(String actTime, String userId, String songId, int localList, int sportType, double speed, double freq, int powerStatus, int actType) {
        // Assigns exactly the nine arguments; _id and duration remain 0, and sheetId,
        // smartDeviceId and chCode remain null.
        this.actTime = actTime;
        this.userId = userId;
        this.songId = songId;
        this.localList = localList;
        this.sportType = sportType;
        this.speed = speed;
        this.freq = freq;
        this.powerStatus = powerStatus;
        this.actType = actType;
    }

    /**
     * 活动时间, UTC时间格式
     * @return 例如：20161001135302
     */
    public String getActTime() {
        return actTime;
    }

    /**
     * 运动状态
     * @return 1:开始;2:结束;3:上浮动;4:下浮动
     */
    public int getActType() {
        return actType;
    }

    /**
     * 频道编码，可选
     */
    public String getChCode() {
        return chCode;
    }

    /**
     * 运动时长，可选
     * @return 单位秒
     */
    public int getDuration() {
        return duration;
    }

    public double getFreq() {
        return freq;
    }

    /**
     * 本地列表
     * @return 0代表真 1代表假，
     */
    public int getLocalList() {
        return localList;
    }

    /**
     * 耳机power键状态
     * @return 0关1开(尚未支持)
     */
    public int getPowerStatus() {
        return powerStatus;
    }

    /**智能单品编码
     */
    public String getSheetId() {
        return sheetId;
    }

    /**
     * 智能硬件设备编码
     */
    public String getSmartDeviceId() {
        return smartDeviceId;
    }

    /**
     *歌曲ID
     */
    public String getSongId() {
        return songId;
    }

    public double getSpeed() {
        return speed;
    }

    /**
     * 运动类型
     * @return 详见运动类型表
     * 1：Walking
     * 2：Jogging
     * 3：Running
     */
    public int getSportType() {
        return sportType;
    }
    /**
     * 咪咕用户ID
     * @return ，用户未开通，传mac地址
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 设置活动时间
     */
    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    /**
     * 运动状态
     * @param actType 1:开始;2:结束;3:上浮动;4:下浮动
     */
    public void setActType(int actType) {
        // No range check: a value such as 7 is stored as is, even though only 1 to 4 are
        // documented.
        this.actType = actType;
    }

    /**
     * 频道编码，可选
     */
    public void setChCode(String chCode) {
        this.chCode = chCode;
    }

    /**
     * 运动时长，可选
     * @param duration 单位秒
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFreq(double freq) {
        this.freq = freq;
    }

    /**
     * 本地列表
     * @param localList 0代表真 1代表假，
     */
    public void setLocalList(int localList) {
        this.localList = localList;
    }

    /**
     * 耳机power键状态,可选
     * @param powerStatus 0关1开(尚未支持)
     */
    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public void setSmartDeviceId(String smartDeviceId) {
        this.smartDeviceId = smartDeviceId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * 运动类型
     * @param sportType 1：Walking 2：Jogging 3：Running
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /**
     * 咪咕用户ID
     * @param userId ，用户未开通，传mac地址
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order. String fields are wrapped in single
        // quotes, so a null one prints as 'null' with the quotes, while numbers print bare, for
        // example speed=2.5.
        return "ActData{" +
                "_id=" + _id +
                ", actTime='" + actTime + '\'' +
                ", userId='" + userId + '\'' +
                ", songId='" + songId + '\'' +
                ", localList=" + localList +
                ", sportType=" + sportType +
                ", speed=" + speed +
                ", freq=" + freq +
                ", powerStatus=" + powerStatus +
                ", actType=" + actType +
                ", sheetId='" + sheetId + '\'' +
                ", smartDeviceId='" + smartDeviceId + '\'' +
                ", duration=" + duration +
                ", chCode='" + chCode + '\'' +
                '}';
    }
}
