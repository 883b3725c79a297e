/*
 * Holds one song's fields as flat columns so it can be stored as a history row, and unwrap turns a
 * row back into the SDK's MusicInfo. Every column is a String except the row id, the last play
 * time and the local flag. Each getter and setter pair follows its field name, including
 * getIsLocal and setIsLocal for the boolean.
 */
package com.zendarel.wear.bean;

import com.rich.czlylibary.bean.MusicInfo;

/**
 * A played song as one row of the musicHistory table (MusicInfoWrapperDao). albumNames holds the
 * song's album names flattened into one text, e.g. "[A, B]".
 */
public class MusicInfoWrapper {
    /**
     * Boxed, so it can be left null.
     */
    public Long id;
    /**
     * Boxed like id. Neither this nor id is carried into MusicInfo by unwrap.
     */
    public Long lastplaytime;
    public boolean isLocal;
    public String localPath;
    public String singerId;
    public String musicId;
    public String musicName;
    public String singerName;
    public String picUrl;
    public String lrcUrl;
    public String bmp;
    /**
     * These three play addresses are copied unchanged by unwrap, each into its own MusicInfo
     * setter.
     */
    public String listenUrl;
    public String hqListenUrl;
    public String sqListenUrl;
    /**
     * isCollection and isCpAuth are text, not booleans, and go into the MusicInfo constructor as
     * they are.
     */
    public String isCollection;
    public String isCpAuth;
    public String songAuthorName;
    public String lyricAuthorName;
    public String albumNames;
    public String length;
    public String language;
    public String albumsId;
    public String musicSource;
    /**
     * The VIP code read by DealVipMusic. It is kept as text, so null, "0" and the other codes stay
     * distinct.
     */
    public String VIP;

    public MusicInfoWrapper() {
    }

    /**
     * Assigns every column in declared order. All but three parameters are Strings, so arguments
     * passed in the wrong order are stored in the wrong columns without any error.
     */
    public MusicInfoWrapper(Long id, Long lastplaytime, boolean isLocal, String localPath, String singerId, String musicId, String musicName, String singerName, String picUrl, String lrcUrl, String bmp, String listenUrl, String hqListenUrl, String sqListenUrl, String isCollection, String isCpAuth, String songAuthorName, String lyricAuthorName, String albumNames, String length, String language, String albumsId, String musicSource, String VIP) {
        this.id = id;
        this.lastplaytime = lastplaytime;
        this.isLocal = isLocal;
        this.localPath = localPath;
        this.singerId = singerId;
        this.musicId = musicId;
        this.musicName = musicName;
        this.singerName = singerName;
        this.picUrl = picUrl;
        this.lrcUrl = lrcUrl;
        this.bmp = bmp;
        this.listenUrl = listenUrl;
        this.hqListenUrl = hqListenUrl;
        this.sqListenUrl = sqListenUrl;
        this.isCollection = isCollection;
        this.isCpAuth = isCpAuth;
        this.songAuthorName = songAuthorName;
        this.lyricAuthorName = lyricAuthorName;
        this.albumNames = albumNames;
        this.length = length;
        this.language = language;
        this.albumsId = albumsId;
        this.musicSource = musicSource;
        this.VIP = VIP;
    }

    /**
     * The song back from its history row; the album names text is split again at ", ".
     */
    public static MusicInfo unwrap(MusicInfoWrapper wrapper) {
        // The eight values the MusicInfo constructor takes go in first. The remaining fields are
        // applied by setters, and id and lastplaytime are left out.
        MusicInfo info = new MusicInfo(wrapper.musicId, wrapper.musicName, wrapper.singerName, wrapper.picUrl, wrapper.lrcUrl, wrapper.bmp, wrapper.isCollection, wrapper.isCpAuth);
        info.setLocal(wrapper.isLocal);
        info.setLocalPath(wrapper.localPath);
        info.setSingerId(wrapper.singerId);
        info.setListenUrl(wrapper.listenUrl);
        info.setHqListenUrl(wrapper.hqListenUrl);
        info.setSqListenUrl(wrapper.sqListenUrl);
        info.setSongAuthorName(wrapper.songAuthorName);
        info.setLyricAuthorName(wrapper.lyricAuthorName);
        // The first and last characters are dropped without checking that they are brackets, then
        // the rest is split on comma-space. For example, "[A, B]" becomes "A, B" and then {"A",
        // "B"}, and "[]" gives one empty name. A null column stays null; otherwise the text needs
        // at least two characters.
        info.setAlbumNames(wrapper.albumNames == null ? null : wrapper.albumNames.substring(1, wrapper.albumNames.length() - 1).split(", "));
        info.setLength(wrapper.length);
        info.setLanguage(wrapper.language);
        info.setAlbumsId(wrapper.albumsId);
        info.setMusicSource(wrapper.musicSource);
        info.setVIP(wrapper.VIP);
        return info;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLastplaytime() {
        return lastplaytime;
    }

    public void setLastplaytime(Long lastplaytime) {
        this.lastplaytime = lastplaytime;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getSingerId() {
        return singerId;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLrcUrl() {
        return lrcUrl;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public String getBmp() {
        return bmp;
    }

    public void setBmp(String bmp) {
        this.bmp = bmp;
    }

    public String getListenUrl() {
        return listenUrl;
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
    }

    public String getHqListenUrl() {
        return hqListenUrl;
    }

    public void setHqListenUrl(String hqListenUrl) {
        this.hqListenUrl = hqListenUrl;
    }

    public String getSqListenUrl() {
        return sqListenUrl;
    }

    public void setSqListenUrl(String sqListenUrl) {
        this.sqListenUrl = sqListenUrl;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getIsCpAuth() {
        return isCpAuth;
    }

    public void setIsCpAuth(String isCpAuth) {
        this.isCpAuth = isCpAuth;
    }

    public String getSongAuthorName() {
        return songAuthorName;
    }

    public void setSongAuthorName(String songAuthorName) {
        this.songAuthorName = songAuthorName;
    }

    public String getLyricAuthorName() {
        return lyricAuthorName;
    }

    public void setLyricAuthorName(String lyricAuthorName) {
        this.lyricAuthorName = lyricAuthorName;
    }

    public String getAlbumNames() {
        return albumNames;
    }

    public void setAlbumNames(String albumNames) {
        this.albumNames = albumNames;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAlbumsId() {
        return albumsId;
    }

    public void setAlbumsId(String albumsId) {
        this.albumsId = albumsId;
    }

    public String getMusicSource() {
        return musicSource;
    }

    public void setMusicSource(String musicSource) {
        this.musicSource = musicSource;
    }

    public String getVIP() {
        return VIP;
    }

    public void setVIP(String VIP) {
        this.VIP = VIP;
    }
}
