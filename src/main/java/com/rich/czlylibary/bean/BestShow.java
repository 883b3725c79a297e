/*
 * Holds one element of the result array in BestShowResultData. It mixes singer fields (name,
 * aliases, area, picture) with album fields, counts and intro text, plus nested arrays of hot
 * albums, hot songs and singers built from AlbumNew, SongNew and SingerNew. It only stores values;
 * every accessor reads or writes a public field directly, with no checks or conversion.
 */
package com.rich.czlylibary.bean;

public class BestShow {
    /**
     * Counts are ints that default to 0 when absent, so a 0 cannot be told apart from a count that
     * was never set.
     */
    public int albumCount;
    public String albumPic;
    public String albumname;
    public int fullSongTotal;
    /**
     * Nested arrays stay null until set; hotSong and singers follow the same rule, and their
     * getters return the stored array, not a copy.
     */
    public AlbumNew[] hotAlbum;
    public SongNew[] hotSong;
    public String id;
    public String intro;
    public String mod;
    public int mvCount;
    /**
     * Held as an int, unlike the String publishDate in AlbumNew; no conversion to a date happens
     * here.
     */
    public int publishTime;
    public String singerArea;
    public String singerPic;
    /**
     * Singer aliases are plain Strings, separate from the SingerNew objects in singers; nothing
     * keeps the two in step.
     */
    public String[] singeraliasnames;
    public String singername;
    public SingerNew[] singers;
    public int songCount;
    public int type;

    public int getAlbumCount() {
        return albumCount;
    }

    public String getAlbumPic() {
        return albumPic;
    }

    public String getAlbumname() {
        return albumname;
    }

    public int getFullSongTotal() {
        return fullSongTotal;
    }

    public AlbumNew[] getHotAlbum() {
        return hotAlbum;
    }

    public SongNew[] getHotSong() {
        return hotSong;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getMod() {
        return mod;
    }

    public int getMvCount() {
        return mvCount;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public String getSingerArea() {
        return singerArea;
    }

    public String getSingerPic() {
        return singerPic;
    }

    public String[] getSingeraliasnames() {
        return singeraliasnames;
    }

    public String getSingername() {
        return singername;
    }

    public SingerNew[] getSingers() {
        return singers;
    }

    public int getSongCount() {
        return songCount;
    }

    public int getType() {
        return type;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public void setFullSongTotal(int fullSongTotal) {
        this.fullSongTotal = fullSongTotal;
    }

    public void setHotAlbum(AlbumNew[] hotAlbum) {
        this.hotAlbum = hotAlbum;
    }

    public void setHotSong(SongNew[] hotSong) {
        this.hotSong = hotSong;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMod(String mod) {
        this.mod = mod;
    }

    public void setMvCount(int mvCount) {
        this.mvCount = mvCount;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public void setSingerArea(String singerArea) {
        this.singerArea = singerArea;
    }

    public void setSingerPic(String singerPic) {
        this.singerPic = singerPic;
    }

    public void setSingeraliasnames(String[] singeraliasnames) {
        this.singeraliasnames = singeraliasnames;
    }

    public void setSingername(String singername) {
        this.singername = singername;
    }

    public void setSingers(SingerNew[] singers) {
        this.singers = singers;
    }

    public void setSongCount(int songCount) {
        this.songCount = songCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
