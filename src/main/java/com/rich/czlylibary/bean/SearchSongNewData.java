/*
 * Holds the data block of a song search reply: counts, a cache flag, a result kind and the matched
 * SongNew entries.
 */
package com.rich.czlylibary.bean;

import java.util.Arrays;

/**
 * 新语义检索-检索范围接口中的data实体
 */
public class SearchSongNewData {
    /**
     * A second count beside total; both are stored as given and nothing here relates them to each
     * other or to result.length.
     */
    public int         fullSongTotal;
    public int         isFromCache; // 是否来自缓存
    public int         total;       // 检索到的列表长度
    public int         resultType;  // 检索结果的类型
    public SongNew[] result;      // 检索结果

    public int getFullSongTotal() {
        return fullSongTotal;
    }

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

    public void setFullSongTotal(int fullSongTotal) {
        this.fullSongTotal = fullSongTotal;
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

    /**
     * Shows only the result array, via Arrays.toString, which calls each SongNew's toString; a
     * null array prints as result=null, giving SearchSongNewData{result=null}.
     */
    @Override
    public String toString() {
        return "SearchSongNewData{" +
                "result=" + Arrays.toString(result) +
                '}';
    }
}
