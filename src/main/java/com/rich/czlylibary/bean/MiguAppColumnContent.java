/*
 * Serializable holder for one channel entry: its name, a logo string and two stream strings named
 * high and medium, set and read through plain setters and getters or the public fields.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;

public class MiguAppColumnContent implements Serializable {

	public MiguAppColumnContent() {
	}

	public String getChannelName() {
		return channelName;
	}

	public String getLogo() {
		return logo;
	}

	public String getStreamHigh() {
		return streamHigh;
	}

	public String getStreamMedium() {
		return streamMedium;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setStreamHigh(String streamHigh) {
		this.streamHigh = streamHigh;
	}

	public void setStreamMedium(String streamMedium) {
		this.streamMedium = streamMedium;
	}
	/**
	 * All four fields start null, and nothing here checks or fills them.
	 */
	public String channelName;
	public String logo;
	public String streamHigh;
	public String streamMedium;

}
