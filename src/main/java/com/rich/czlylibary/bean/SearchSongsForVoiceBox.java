/*
 * Carries the two replies of a spoken search, one from the lyric side and one from the voice box
 * side, as a Result subtype; each is set and read independently and either may be null.
 */
package com.rich.czlylibary.bean;

//获取语音搜索结果，相关声音盒子列表
public class SearchSongsForVoiceBox extends Result {
	public SearchVoiceBoxNewRsp  searchVoiceBox;  // 请求歌词库返回的数据
	public SearchVoiceBoxNewRspS searchVoiceBoxS; //请求声音盒子返回的数据

	public SearchVoiceBoxNewRsp getSearchVoiceBox() {
		return searchVoiceBox;
	}

	public SearchVoiceBoxNewRspS getSearchVoiceBoxS() {
		return searchVoiceBoxS;
	}

	public void setSearchVoiceBox(SearchVoiceBoxNewRsp searchVoiceBox) {
		this.searchVoiceBox = searchVoiceBox;
	}

	public void setSearchVoiceBoxS(SearchVoiceBoxNewRspS searchVoiceBoxS) {
		this.searchVoiceBoxS = searchVoiceBoxS;
	}
}
