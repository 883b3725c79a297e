package com.rich.czlylibary.bean;

/**
 * 音乐信息
 */
public class MusicinfoResult extends Result {
    /**
     * 音乐实例
     */
    public MusicInfo musicInfo;

    /**
     * get MusicInfo
     * @return MusicInfo
     */
    public MusicInfo getMusicInfo() {
        // Returns null until setMusicInfo is called or the public field is assigned.
        return musicInfo;
    }

    /**
     * set musicInfo
     * @param musicInfo musicInfo
     */
    public void setMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }
}
