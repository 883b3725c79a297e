/*
 * Holds the data block of a lyric search reply: a cache flag, a count, a result kind and the
 * matched songs as SongNew entries, each read and written through plain getters and setters.
 */
package com.rich.czlylibary.bean;

/**
 * 搜索歌词新接口，data封装内容
 */
public class SearchLyricNewData {
    public int                 isFromCache; // 是否来自缓存
    public int                 total;       // 检索到的列表长度
    public int                 resultType;  // 检索结果的类型
    /**
     * Left null until set; nothing here checks that its length equals total.
     */
    public SongNew[]         result;      // 检索结果

    public int getIsFromCache() {
        return isFromCache;
    }

    public SongNew[] getResult() {
        return result;
    }

    public int getResultType() {
        return resultType;
    }

    public int getTotal() {
        return total;
    }

    public void setIsFromCache(int isFromCache) {
        this.isFromCache = isFromCache;
    }

    public void setResult(SongNew[] result) {
        this.result = result;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
