/*
 * Holds one song entry of a song sheet as public fields with plain getters and setters; it extends
 * Result, so resCode and resMsg travel with it, and it is Serializable. The isLocal flag marks a
 * local file, whose path goes in localPath, versus a platform song, which carries album and singer
 * ids. toJson and toString each build a text snapshot field by field with a StringBuilder.
 * Equality and hashing look only at musicId and singerId, so two entries with the same pair but
 * different names, paths or urls compare equal and share a hash.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 歌单内音乐信息实体类
 */
public class MusicInfoFromSheet extends Result implements Serializable {
    /**
     * 是否为本地音乐
     */
    public boolean isLocal = false;

    /**
     * 标识为本地音乐时,音乐本地路径
     */
    public String localPath;

    /**
     * 标识为平台音乐时,专辑id
     */
    public String albumsId;

    /**
     * 标识为平台音乐时, 歌手id
     */
    public String singerId;

    /**
     * 音乐ID
     */
    public String musicId;

    /**
     * 音乐名称
     */
    public String musicName;

    /**
     * 歌手名称
     */
    public String singerName;

    /**
     * 图片链接
     */
    public String picUrl;

    /**
     * 歌词链接
     */
    public String lrcUrl;

    /**
     * 音乐BPM
     */
    public String bmp;

    /**
     * 是否收藏:0-否,1-是,其它未知
     */
    public String isCollection;

    /**
     * 是否有授权:0-否,1-是,其它未知
     */
    public String isCpAuth;

    /**
     * 音乐来源
     */
    public String musicSource;

    /**
     * 曲作者
     */
    public String songAuthorName;
    /**
     * 词作者
     */
    public String lyricAuthorName;

    /**
     * 专辑名称
     */
    public String []albumNames;

    /**
     * 时长
     */
    public String length;
    /**
     * 语言
     */
    public String language;

    /**
     * Boolean getter in the isX form; Java keeps methods and fields apart, so it can share the
     * public field's name.
     */
    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getAlbumsId() {
        return albumsId;
    }

    public void setAlbumsId(String albumsId) {
        this.albumsId = albumsId;
    }

    public String getSingerId() {
        return singerId;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    /**
     * Leaves isLocal false and every String field and albumNames null.
     */
    public MusicInfoFromSheet(){

    }

    /**
     * Sets only these eight fields; isLocal stays false, and singerId, albumsId, localPath,
     * musicSource, author names, albumNames, length and language stay null, so equals and hashCode
     * see a null singerId.
     */
    public MusicInfoFromSheet(String musicId, String musicName, String singerName, String picUrl,
                              String lrcUrl, String bmp, String isCollection, String isCpAuth) {
        this.musicId = musicId;
        this.musicName = musicName;
        this.singerName = singerName;
        this.picUrl = picUrl;
        this.lrcUrl = lrcUrl;
        this.bmp = bmp;
        this.isCollection = isCollection;
        this.isCpAuth = isCpAuth;
    }

    /**
     * Returns the stored array reference, not a copy, so changes made by the caller show up in
     * this object.
     */
    public String[] getAlbumNames() {
        return albumNames;
    }

    public void setAlbumNames(String[] albumNames) {
        this.albumNames = albumNames;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLrcUrl() {
        return lrcUrl;
    }

    public String getBmp() {
        return bmp;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getIsCpAuth() {
        return isCpAuth;
    }

    public String getMusicSource() {
        return musicSource;
    }

    public String getSongAuthorName() {
        return songAuthorName;
    }

    public String getLyricAuthorName() {
        return lyricAuthorName;
    }

    public String getLength() {
        return length;
    }

    public String getLanguage() {
        return language;
    }


    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public void setBmp(String bmp) {
        this.bmp = bmp;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsCpAuth(String isCpAuth) {
        this.isCpAuth = isCpAuth;
    }

    public void setMusicSource(String musicSource) {
        this.musicSource = musicSource;
    }

    public void setSongAuthorName(String songAuthorName) {
        this.songAuthorName = songAuthorName;
    }

    public void setLyricAuthorName(String lyricAuthorName) {
        this.lyricAuthorName = lyricAuthorName;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * toJson
     * @return json string
     */
    public String toJson(){
        // Values go in single quotes, except isLocal, which is written bare; a null field is
        // written as the text null inside the quotes, e.g. 'null'.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"isLocal\":").append(this.isLocal);
        sb.append(", \"localPath\":\'").append(this.localPath).append('\'');
        // Arrays.toString renders {"A","B"} as [A, B], and a null array as null.
        sb.append(", \"albumNames\":\'").append(Arrays.toString(this.albumNames)).append('\'');
        sb.append(", \"albumsId\":\'").append(this.albumsId).append('\'');
        sb.append(", \"singerId\":\'").append(this.singerId).append('\'');
        sb.append(", \"length\":\'").append(this.length).append('\'');
        sb.append(", \"musicId\":\'").append(this.musicId).append('\'');
        sb.append(", \"musicName\":\'").append(this.musicName).append('\'');
        sb.append(", \"singerName\":\'").append(this.singerName).append('\'');
        sb.append(", \"picUrl\":\'").append(this.picUrl).append('\'');
        sb.append(", \"lrcUrl\":\'").append(this.lrcUrl).append('\'');
        sb.append(", \"bmp\":\'").append(this.bmp).append('\'');
        sb.append(", \"isCollection\":\'").append(this.isCollection).append('\'');
        sb.append(", \"isCpAuth\":\'").append(this.isCpAuth).append('\'');
        // resCode and resMsg come from Result; musicSource, songAuthorName, lyricAuthorName and
        // language are left out here although toString prints them.
        sb.append(", \"resCode\":\'").append(this.resCode).append('\'');
        sb.append(", \"resMsg\":\'").append(this.resMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public String toString() {
        // Output starts with MusicInfo{ and lists every field of this class plus resCode and
        // resMsg.
        final StringBuilder sb = new StringBuilder("MusicInfo{");
        sb.append("isLocal=").append(isLocal);
        sb.append(", localPath='").append(localPath).append('\'');
        sb.append(", singerId='").append(singerId).append('\'');
        sb.append(", musicId='").append(musicId).append('\'');
        sb.append(", musicName='").append(musicName).append('\'');
        sb.append(", singerName='").append(singerName).append('\'');
        sb.append(", picUrl='").append(picUrl).append('\'');
        sb.append(", lrcUrl='").append(lrcUrl).append('\'');
        sb.append(", bmp='").append(bmp).append('\'');
        sb.append(", isCollection='").append(isCollection).append('\'');
        sb.append(", isCpAuth='").append(isCpAuth).append('\'');
        sb.append(", songAuthorName='").append(songAuthorName).append('\'');
        sb.append(", lyricAuthorName='").append(lyricAuthorName).append('\'');
        sb.append(", albumNames=").append(Arrays.toString(albumNames));
        sb.append(", length='").append(length).append('\'');
        sb.append(", language='").append(language).append('\'');
        sb.append(", albumsId='").append(albumsId).append('\'');
        sb.append(", musicSource='").append(musicSource).append('\'');
        sb.append(", resCode='").append(resCode).append('\'');
        sb.append(", resMsg='").append(resMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * musicId和singerId都相同时两个对象相等
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is always equal, which skips the field checks.
        if (this == obj) {
            return true;
        }
        // Matches the exact class rather than using instanceof, so a subclass instance never
        // equals a plain one and equality stays symmetric; null falls through to false.
        if (obj != null && MusicInfoFromSheet.class == obj.getClass()) {
            MusicInfoFromSheet musicInfo = (MusicInfoFromSheet) obj;
            // Uses the two-argument helper below, so two entries whose musicId and singerId are
            // both null count as equal.
            return equals(this.musicId, musicInfo.musicId) && equals(this.singerId, musicInfo.singerId);
        }
        return false;
    }

    /**
     * Null-safe comparison: true for the same reference, including both null; otherwise it defers
     * to obj1.equals. For example, (null, "5") gives false and ("5", "5") gives true.
     */
    public boolean equals(final Object obj1, final Object obj2) {
        return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal objects on equal
        // hashes; with both fields null the result is 31*(31*1+0)+0 = 961.
        return hash(this.musicId, this.singerId);
    }

    /**
     * The varargs packs the arguments into a new array on each call, and Arrays.hashCode counts a
     * null element as 0.
     */
    public int hash(final Object... values) {
        return Arrays.hashCode(values);
    }
}
