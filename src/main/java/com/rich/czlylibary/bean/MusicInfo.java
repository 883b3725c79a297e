/*
 * Describes one song: either a remote track with listen urls at three quality levels, lyric and
 * picture urls and author fields, or a local file marked by isLocal with its localPath. Through
 * Result it also carries resCode and resMsg, which toJson writes out. Identity rests only on
 * musicId and singerId, which both equals and hashCode use, so entries differing in any other
 * field still count as one song in sets and maps.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.Arrays;

public class MusicInfo extends Result implements Serializable{

	public MusicInfo() {
	}
	/**
	 * isLocal 判断是否是本地资源
	 */
    public boolean isLocal = false;
    /**
     * 本地资源路径
     */
	public String localPath;
	/**
	 * Printed by toString and toJson through Arrays.toString, so an array holding A and B shows as
	 * [A, B], and a null array shows as null.
	 */
	public String[] albumNames;
	public String length;
	public String language;
	public String albumsId;
	public String singerId;
	public String musicSource;
	public String VIP;
	/**
	 * 歌曲id
	 */
	public String musicId;
	/**
	 * 歌曲名称
	 */
	public String musicName;
	/**
	 * 歌手名称
	 */
	public String singerName;
	/**
	 * 专辑图片
	 */
	public String picUrl;
	/**
	 * 歌词url
	 */
	public String lrcUrl;
	/**
	 * 小图url
	 */
	public String bmp;
	/**
	 * 音乐url
	 */
	public String listenUrl;
	/**
	 * 高品质
	 */
	public String hqListenUrl;
	/**
	 * 无损
	 */
	public String sqListenUrl;
	/**
	 * 是否收藏
	 */
	public String isCollection;
	/**
	 * 是否有cp授权
	 */
	public String isCpAuth;
	/**
	 * 作曲人
	 */
	public String songAuthorName;
	/**
	 * 作词人
	 */
	public String lyricAuthorName;

	/**
	 * Fills only these eight fields; singerId, every listen url and the album data stay null and
	 * isLocal stays false. Because equals also compares singerId, two entries made here with the
	 * same musicId are equal, since their null singerIds match.
	 */
	public MusicInfo(String musicId, String musicName, String singerName, String picUrl, String lrcUrl, String bmp, String isCollection, String isCpAuth) {
		this.musicId = musicId;
		this.musicName = musicName;
		this.singerName = singerName;
		this.picUrl = picUrl;
		this.lrcUrl = lrcUrl;
		this.bmp = bmp;
		this.isCollection = isCollection;
		this.isCpAuth = isCpAuth;
	}

	public boolean isLocal() {
		return isLocal;
	}

	public String[] getAlbumNames() {
		return albumNames;
	}

	public String getAlbumsId() {
		return albumsId;
	}

	public String getBmp() {
		return bmp;
	}

	public String getHqListenUrl() {
		return hqListenUrl;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public String getIsCpAuth() {
		return isCpAuth;
	}

	public String getLanguage() {
		return language;
	}

	public String getLength() {
		return length;
	}

	public String getListenUrl() {
		return listenUrl;
	}

	public String getLocalPath() {
		return localPath;
	}

	public String getLrcUrl() {
		return lrcUrl;
	}

	public String getLyricAuthorName() {
		return lyricAuthorName;
	}

	public String getMusicId() {
		return musicId;
	}

	public String getMusicName() {
		return musicName;
	}

	public String getMusicSource() {
		return musicSource;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getSingerId() {
		return singerId;
	}

	public String getSingerName() {
		return singerName;
	}

	public String getSongAuthorName() {
		return songAuthorName;
	}

	public String getSqListenUrl() {
		return sqListenUrl;
	}

	public String getVIP() {
		return VIP;
	}

	public void setAlbumNames(String[] albumNames) {
		this.albumNames = albumNames;
	}

	public void setAlbumsId(String albumsId) {
		this.albumsId = albumsId;
	}

	public void setBmp(String bmp) {
		this.bmp = bmp;
	}

	public void setHqListenUrl(String hqListenUrl) {
		this.hqListenUrl = hqListenUrl;
	}

	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	public void setIsCpAuth(String isCpAuth) {
		this.isCpAuth = isCpAuth;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setListenUrl(String listenUrl) {
		this.listenUrl = listenUrl;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setLrcUrl(String lrcUrl) {
		this.lrcUrl = lrcUrl;
	}

	public void setLyricAuthorName(String lyricAuthorName) {
		this.lyricAuthorName = lyricAuthorName;
	}

	public void setMusicId(String musicId) {
		this.musicId = musicId;
	}

	public void setMusicName(String musicName) {
		this.musicName = musicName;
	}

	public void setMusicSource(String musicSource) {
		this.musicSource = musicSource;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setSingerId(String singerId) {
		this.singerId = singerId;
	}

	public void setSingerName(String singerName) {
		this.singerName = singerName;
	}

	public void setSongAuthorName(String songAuthorName) {
		this.songAuthorName = songAuthorName;
	}

	public void setSqListenUrl(String sqListenUrl) {
		this.sqListenUrl = sqListenUrl;
	}

	public void setVIP(String vIP) {
		VIP = vIP;
	}

	/**
	 * Two entries are equal when they are exactly MusicInfo and share musicId and singerId.
	 */
	@Override
	public boolean equals(Object another) {
		if (this == another) {
			return true;
		}
		// Comparing exact classes instead of using instanceof means a subclass instance never
		// equals a plain MusicInfo even with matching ids, which keeps the relation symmetric.
		if (another == null || MusicInfo.class != another.getClass()) {
			return false;
		}
		MusicInfo other = (MusicInfo) another;
		return equals(musicId, other.musicId)
				&& equals(singerId, other.singerId);
	}

	/**
	 * Null-safe pairwise test: true for the same reference, both null included, otherwise the
	 * result of me.equals(other); (null, "1") gives false and ("1", "1") gives true. It ignores
	 * this object's own state.
	 */
	public boolean equals(Object me, Object other) {
		return (me == other || (me != null && me.equals(other)));
	}

	@Override
	public String toString() {
		return "MusicInfo{" +
				"isLocal=" + isLocal +
				", localPath='" + localPath + '\'' +
				", singerId='" + singerId + '\'' +
				", musicId='" + musicId + '\'' +
				", musicName='" + musicName + '\'' +
				", singerName='" + singerName + '\'' +
				", picUrl='" + picUrl + '\'' +
				", lrcUrl='" + lrcUrl + '\'' +
				", bmp='" + bmp + '\'' +
				", listenUrl='" + listenUrl + '\'' +
				", hqListenUrl='" + hqListenUrl + '\'' +
				", sqListenUrl='" + sqListenUrl + '\'' +
				", isCollection='" + isCollection + '\'' +
				", isCpAuth='" + isCpAuth + '\'' +
				", songAuthorName='" + songAuthorName + '\'' +
				", lyricAuthorName='" + lyricAuthorName + '\'' +
				", albumNames=" + Arrays.toString(albumNames) +
				", length='" + length + '\'' +
				", language='" + language + '\'' +
				", albumsId='" + albumsId + '\'' +
				", musicSource='" + musicSource + '\'' +
				", vip='" + VIP + '\'' +
				'}';
	}

	/**
	 * Varargs wrapper over Arrays.hashCode, so the result depends on argument order.
	 */
	public int hash(Object... objects) {
		return Arrays.hashCode(objects);
	}

	/**
	 * Hashes the same two fields that equals compares, so equal entries share a hash code as
	 * HashMap and HashSet require; musicId "1" with null singerId gives 31 * (31 + 49) = 2480,
	 * since null counts as 0. Changing either id while the entry sits in such a set or serves as a
	 * map key leaves it under its old hash.
	 */
	public int hashCode() {
		return hash(musicId, singerId);
	}

	/**
	 * Writes a fixed subset of fields in a fixed order, with isLocal as a bare boolean and every
	 * other value inside single quotes. hqListenUrl, sqListenUrl, language, musicSource, VIP and
	 * both author names are not written, while the inherited resCode and resMsg are.
	 */
	public String toJson() {
		StringBuilder builder = new StringBuilder();

		builder.append("{\"isLocal\":")
				.append(isLocal);
		builder.append(", \"localPath\":'")
				.append(localPath).append("'");
		// The whole array becomes one quoted string such as '[A, B]' rather than a list of values.
		builder.append(", \"albumNames\":'")
				.append(Arrays.toString(albumNames)).append("'");
		builder.append(", \"albumsId\":'")
				.append(albumsId).append("'");
		builder.append(", \"singerId\":'")
				.append(singerId).append("'");
		builder.append(", \"length\":'")
				.append(length).append("'");
		builder.append(", \"musicId\":'")
				.append(musicId).append("'");
		builder.append(", \"musicName\":'")
				.append(musicName).append("'");
		builder.append(", \"singerName\":'")
				.append(singerName).append("'");
		builder.append(", \"picUrl\":'")
				.append(picUrl).append("'");
		builder.append(", \"lrcUrl\":'")
				.append(lrcUrl).append("'");
		builder.append(", \"bmp\":'")
				.append(bmp).append("'");
		builder.append(", \"listenUrl\":'")
				.append(listenUrl).append("'");
		builder.append(", \"isCollection\":'")
				.append(isCollection).append("'");
		builder.append(", \"isCpAuth\":'")
				.append(isCpAuth).append("'");
		builder.append(", \"resCode\":'")
				.append(resCode).append("'");
		builder.append(", \"resMsg\":'")
				.append(resMsg).append("'")
				.append('}');
		return builder.toString();
	}
}
