/*
 * Single-field holder; getCopyrightId returns the public field as it stands.
 */
package com.rich.czlylibary.bean;

/**
 * 歌曲条目，只带版权id（即歌曲id）
 */
public class SongItem {
    public String copyrightId;

    public String getCopyrightId() {
        return copyrightId;
    }
}
