/*
 * Carries the outcome of collecting or cancelling song sheets: on top of Result's code and
 * message, it holds the number of failed sheets as a string and the list of their ids.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 收藏/取消歌单
 */
public class MusicSheetCollectOrCancelInfoResult extends Result {
    /**
     * 操作失败歌单数量
     */
    public String failedNum;

    /**
     * 失败歌单ID的list集合
     */
    public List<String> failedMusicSheetIds;

    public List<String> getFailedMusicSheetIds() {
        return failedMusicSheetIds;
    }

    public String getFailedNum() {
        return failedNum;
    }

    public void setFailedMusicSheetIds(List<String> failedMusicSheetIds) {
        this.failedMusicSheetIds = failedMusicSheetIds;
    }

    public void setFailedNum(String failedNum) {
        this.failedNum = failedNum;
    }
}
