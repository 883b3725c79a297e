/*
 * Holds the data block of a singer search reply: how many singers were found and matched, and the
 * SingerNew entries themselves.
 */
package com.rich.czlylibary.bean;

/**
 * 语义搜索-搜索范围接口 data实体
 */
public class SearchSingerNewData {
    public int          total;  // 检索到的列表长度
    public SingerNew[] result; // 检索结果

    public SingerNew[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(SingerNew[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
