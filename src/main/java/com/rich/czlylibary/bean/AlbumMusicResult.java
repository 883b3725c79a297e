/*
 * Carries an album's details together with the list of tracks it contains, adding these fields to
 * those it inherits from Result; every accessor reads or writes a field directly, with no checks.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 *专辑包含的music对象
 */
public class AlbumMusicResult extends Result {

    /**
     * Fixes the serialization identity of this class; if instances are serialized through the
     * parent type, changing it makes earlier serialized data unreadable.
     */
    public static final long serialVersionUID = 5547199619366492363L;
    public String albumId;
    public String albumIni;
    public String albumName;
    public String albumPicDir;
    public String createTime;
    public String intro;
    public List<MusicInfo> musicInfoList;
    /**
     * A count kept as text; nothing here parses it.
     */
    public String resCounter;
    public String singgerId;

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumIni() {
        return albumIni;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumPicDir() {
        return albumPicDir;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object;
     * it is null until set.
     */
    public List<MusicInfo> getMusicInfoList() {
        return musicInfoList;
    }

    public String getResCounter() {
        return resCounter;
    }

    public String getSinggerId() {
        return singgerId;
    }
    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumIni(String albumIni) {
        this.albumIni = albumIni;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumPicDir(String albumPicDir) {
        this.albumPicDir = albumPicDir;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMusicInfoList(List<MusicInfo> musicInfoList) {
        this.musicInfoList = musicInfoList;
    }

    public void setResCounter(String resCounter) {
        this.resCounter = resCounter;
    }

    public void setSinggerId(String singgerId) {
        this.singgerId = singgerId;
    }
}
