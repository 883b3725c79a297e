/*
 * Describes one album with its names, aliases, counts and dates, and its singers as nested
 * objects, and offers two text forms: toJson builds a JSON object and toString builds a debug
 * string. Both write all eighteen fields, but in different styles. toJson relies on Gson for
 * quoting, while toString joins raw values.
 */
package com.rich.czlylibary.bean;

import com.google.gson.Gson;

import java.util.Arrays;

public class AlbumNew {
    public String albumPic;
    public String[] aliasNames;
    public String copyrightID;
    public String dalbumID;
    /**
     * fullSongTotal, noProductCount and songNum are ints and default to 0 when never set, which
     * toJson writes as 0 rather than leaving the key out.
     */
    public int fullSongTotal;
    /**
     * highlightStr, aliasNames and movieNames may be null; both toJson and toString then write
     * null for them.
     */
    public String[] highlightStr;
    public String id;
    public String lcsscore;
    public String matchSongName;
    public String[] movieNames;
    public String name;
    public int noProductCount;
    public String programName;
    public String publishDate;
    public String singerName;
    public SingerNew[] singers;
    public int songNum;
    public int type;

    public String getAlbumPic() {
        return albumPic;
    }

    /**
     * Array getters return the stored array itself, so changes made through a returned array show
     * up in this object.
     */
    public String[] getAliasNames() {
        return aliasNames;
    }

    public String getCopyrightID() {
        return copyrightID;
    }

    public String getDalbumID() {
        return dalbumID;
    }

    public int getFullSongTotal() {
        return fullSongTotal;
    }

    public String[] getHighlightStr() {
        return highlightStr;
    }

    public String getId() {
        return id;
    }

    public String getLcsscore() {
        return lcsscore;
    }

    public String getMatchSongName() {
        return matchSongName;
    }

    public String[] getMovieNames() {
        return movieNames;
    }

    public String getName() {
        return name;
    }

    public int getNoProductCount() {
        return noProductCount;
    }

    public String getProgramName() {
        return programName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getSingerName() {
        return singerName;
    }

    public SingerNew[] getSingers() {
        return singers;
    }

    public int getSongNum() {
        return songNum;
    }

    public int getType() {
        return type;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public void setAliasNames(String[] aliasNames) {
        this.aliasNames = aliasNames;
    }

    public void setCopyrightID(String copyrightID) {
        this.copyrightID = copyrightID;
    }

    public void setDalbumID(String dalbumID) {
        this.dalbumID = dalbumID;
    }

    public void setFullSongTotal(int fullSongTotal) {
        this.fullSongTotal = fullSongTotal;
    }

    public void setHighlightStr(String[] highlightStr) {
        this.highlightStr = highlightStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLcsscore(String lcsscore) {
        this.lcsscore = lcsscore;
    }

    public void setMatchSongName(String matchSongName) {
        this.matchSongName = matchSongName;
    }

    public void setMovieNames(String[] movieNames) {
        this.movieNames = movieNames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoProductCount(int noProductCount) {
        this.noProductCount = noProductCount;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSingers(SingerNew[] singers) {
        this.singers = singers;
    }

    public void setSongNum(int songNum) {
        this.songNum = songNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds the text by concatenation. Strings and arrays are written by Gson, so they are quoted
     * and escaped, and a null one is written as null. Singers are written with all their fields.
     */
    public String toJson() {
        Gson gson = new Gson();
        // Keys are written in a fixed order separated by a comma and a space, and int fields are
        // joined in as bare numbers. For example, id "7", name null and type 2 start the output as
        // {"id":"7", "name":null, "type":2, and a name containing a double quote has it escaped as
        // \".
        return "{" + "\"id\":"
                + gson.toJson(id) + ", \"name\":"
                + gson.toJson(name) + ", \"type\":"
                + type + ", \"dalbumID\":"
                + gson.toJson(dalbumID) + ", \"copyrightID\":"
                + gson.toJson(copyrightID) + ", \"aliasNames\":"
                + gson.toJson(aliasNames) + ", \"matchSongName\":"
                + gson.toJson(matchSongName) + ", \"highlightStr\":"
                + gson.toJson(highlightStr) + ", \"publishDate\":"
                + gson.toJson(publishDate) + ", \"singers\":"
                + gson.toJson(singers) + ", \"albumPic\":"
                + gson.toJson(albumPic) + ", \"songNum\":"
                + songNum + ", \"noProductCount\":"
                + noProductCount + ", \"fullSongTotal\":"
                + fullSongTotal + ", \"movieNames\":"
                + gson.toJson(movieNames) + ", \"programName\":"
                + gson.toJson(programName) + ", \"singerName\":"
                + gson.toJson(singerName) + ", \"lcsscore\":"
                + gson.toJson(lcsscore) + '}';
    }

    @Override
    public String toString() {
        // Unlike toJson, arrays go through Arrays.toString, so elements are not quoted: {"a","b"}
        // prints as [a, b], and a null array prints as null. Each singer is printed by its own
        // toString.
        return "AlbumNew{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", dalbumID='" + dalbumID + '\'' +
                ", copyrightID='" + copyrightID + '\'' +
                ", aliasNames=" + Arrays.toString(aliasNames) +
                ", matchSongName='" + matchSongName + '\'' +
                ", highlightStr=" + Arrays.toString(highlightStr) +
                ", publishDate='" + publishDate + '\'' +
                ", singers=" + Arrays.toString(singers) +
                ", albumPic='" + albumPic + '\'' +
                ", songNum=" + songNum +
                ", noProductCount=" + noProductCount +
                ", fullSongTotal=" + fullSongTotal +
                ", movieNames=" + Arrays.toString(movieNames) +
                ", programName='" + programName + '\'' +
                ", singerName='" + singerName + '\'' +
                ", lcsscore='" + lcsscore + '\'' +
                '}';
    }
}
