/*
 * Plain holder of a playlist's id and title; both stay null until assigned.
 */
package com.rich.czlylibary.bean;

/**
 * 用户自建歌单
 */
public class MusicListItem {
    public String musicListId;
    public String title;

    public String getMusicListId() {
        return musicListId;
    }

    public String getTitle() {
        return title;
    }
}
