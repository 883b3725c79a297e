/*
 * Result that carries a list of MusicListItem entries plus totalCount, an int set apart from the
 * list, which stays 0 unless a setter or field write assigns it.
 */
package com.rich.czlylibary.bean;

import java.util.List;

public class QnxCutstomSheetResult extends Result {
    public List<MusicListItem> list;
    public int totalCount;

    public List<MusicListItem> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setList(List<MusicListItem> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
