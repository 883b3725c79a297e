package com.rich.czlylibary.bean;

import java.util.List;

public class MVInfo {
    public String singerName;
    public String singerID;
    public String copyrightId;
    public String contentId;
    public String composerName;
    public String contentDesc;
    public String lyricsWriterName;
	public String songName;
    /**
     * Stored and returned as the same list reference, so edits made through the list returned by
     * getMvFiles change this object's contents.
     */
    public List<MVFile>  mvFiles;

    public String getComposerName() {
		return composerName;
	}

	public String getContentDesc() {
		return contentDesc;
	}

	public String getContentId() {
		return contentId;
	}

	public String getCopyrightId() {
		return copyrightId;
	}

	public String getLyricsWriterName() {
		return lyricsWriterName;
	}

	public List<MVFile> getMvFiles() {
		return mvFiles;
	}

	public String getSingerID() {
		return singerID;
	}

	public String getSingerName() {
		return singerName;
	}

	public String getSongName() {
		return songName;
	}

	public void setComposerName(String composerName) {
		this.composerName = composerName;
	}

	public void setContentDesc(String contentDesc) {
		this.contentDesc = contentDesc;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setCopyrightId(String copyrightId) {
		this.copyrightId = copyrightId;
	}

	public void setLyricsWriterName(String lyricsWriterName) {
		this.lyricsWriterName = lyricsWriterName;
	}

	public void setMvFiles(List<MVFile> mvFiles) {
		this.mvFiles = mvFiles;
	}

	public void setSingerID(String singerID) {
		this.singerID = singerID;
	}

	public void setSingerName(String singerName) {
		this.singerName = singerName;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}

}
