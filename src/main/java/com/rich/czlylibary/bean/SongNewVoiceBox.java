package com.rich.czlylibary.bean;

/**
 * 声音盒子检索结果中的歌曲
 */
public class SongNewVoiceBox {
    public String name;
    public SongItem[] fullSongs;
    public AlbumNew[] albums;
    public SingerForVoiceBox[] singers;

    public String getName() {
        return name;
    }

    public SongItem[] getFullSongs() {
        return fullSongs;
    }

    public AlbumNew[] getAlbums() {
        return albums;
    }

    public SingerForVoiceBox[] getSingers() {
        return singers;
    }
}
