/*
 * Outer search answer whose only content is the data object with songs and total.
 */
package com.rich.czlylibary.bean;

/**
 * 声音盒子检索返回
 */
public class SearchVoiceBoxNewRsp {
    public SearchVoiceBoxNewData data;

    public SearchVoiceBoxNewData getData() {
        return data;
    }
}
