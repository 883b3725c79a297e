/*
 * Extends Result with a list of MiguAppColumnContent entries, so one object carries what Result
 * holds together with the channel contents.
 */
package com.rich.czlylibary.bean;

import java.util.List;

public class MiguAppFMResult extends Result{

	public MiguAppFMResult() {
	}

	public List<MiguAppColumnContent> getContents() {
		return contents;
	}

	public void setContents(List<MiguAppColumnContent> contents) {
		this.contents = contents;
	}

	public List<MiguAppColumnContent> contents;
}
