/*
 * Describes one song sheet with its id, category, title, description, images, audition count, BPM
 * range, collection flag, song count, type, total length and playListSheetId, all kept as strings.
 * It extends Result, so a response code and message come with it, and it is Serializable. Fields
 * are public and also have plain getters and setters. Nothing here checks that minBpm is at most
 * maxBpm, that counts hold digits, or that musicCount matches any list.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;

/**
 * 音乐歌单实体
 */
public class MusicSheetInfo extends Result implements Serializable {
    /**
     * 歌单唯一ID
     */
    public String musicSheetId;

    /**
     * 歌单分类ID
     */
    public String typeId;

    /**
     * 歌单名称
     */
    public String title;

    /**
     * 描述
     */
    public String description;

    /**
     * 原图地址
     */
    public String imgUrl;

    /**
     * 小图地址
     */
    public String smallImgUrl;

    /**
     * 可试听次数
     */
    public String auditionCount;

    /**
     * 歌曲最低BPM
     */
    public String minBpm;

    /**
     * 歌曲最高BPM
     */
    public String maxBpm;

    /**
     * 是否收藏该歌单
     */
    public String isCollection;

    /**
     * 该歌单所包含的歌曲数量
     */
    public String musicCount;

    /**
     * 歌单类型
     */
    public String musicSheetType;

    /**
     * 播放总时长
     */
    public String length;

    /**
     * 输入：歌单列表ID
     * 输出：该参数没有意义，预置的json字段
     */
    public String playListSheetId;

    /**
     * Leaves every field null.
     */
    public MusicSheetInfo(){

    }

    /**
     * Takes eleven of the fourteen fields; smallImgUrl, musicSheetType and length are not
     * parameters and stay null until their setters run.
     */
    public MusicSheetInfo(String musicSheetId, String typeId, String title, String description,
                          String imgUrl, String auditionCount, String minBpm, String maxBpm,
                          String isCollection, String musicCount, String playListSheetId) {
        this.musicSheetId = musicSheetId;
        this.typeId = typeId;
        this.title = title;
        this.description = description;
        this.imgUrl = imgUrl;
        this.auditionCount = auditionCount;
        this.minBpm = minBpm;
        this.maxBpm = maxBpm;
        this.isCollection = isCollection;
        this.musicCount = musicCount;
        this.playListSheetId = playListSheetId;
    }



    public String getMusicSheetId() {
        return musicSheetId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public String getAuditionCount() {
        return auditionCount;
    }

    public String getMinBpm() {
        return minBpm;
    }

    public String getMaxBpm() {
        return maxBpm;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getMusicCount() {
        return musicCount;
    }

    public String getMusicSheetType() {
        return musicSheetType;
    }

    public String getLength() {
        return length;
    }

    public String getPlayListSheetId() {
        return playListSheetId;
    }


    public void setMusicSheetId(String musicSheetId) {
        this.musicSheetId = musicSheetId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public void setAuditionCount(String auditionCount) {
        this.auditionCount = auditionCount;
    }

    public void setMinBpm(String minBpm) {
        this.minBpm = minBpm;
    }

    public void setMaxBpm(String maxBpm) {
        this.maxBpm = maxBpm;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setMusicCount(String musicCount) {
        this.musicCount = musicCount;
    }

    public void setMusicSheetType(String musicSheetType) {
        this.musicSheetType = musicSheetType;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setPlayListSheetId(String playListSheetId) {
        this.playListSheetId = playListSheetId;
    }

    /**
     * Prints each of the fourteen sheet fields, with null shown as 'null', but not Result's
     * resCode or resMsg.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MusicSheetInfo{");
        sb.append("musicSheetId='").append(musicSheetId).append('\'');
        sb.append(", typeId='").append(typeId).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", imgUrl='").append(imgUrl).append('\'');
        sb.append(", smallImgUrl='").append(smallImgUrl).append('\'');
        sb.append(", auditionCount='").append(auditionCount).append('\'');
        sb.append(", minBpm='").append(minBpm).append('\'');
        sb.append(", maxBpm='").append(maxBpm).append('\'');
        sb.append(", isCollection='").append(isCollection).append('\'');
        sb.append(", musicCount='").append(musicCount).append('\'');
        sb.append(", musicSheetType='").append(musicSheetType).append('\'');
        sb.append(", length='").append(length).append('\'');
        sb.append(", playListSheetId='").append(playListSheetId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
