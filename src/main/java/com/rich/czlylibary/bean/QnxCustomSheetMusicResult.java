/*
 * Result that carries a list of SongItem entries plus totalcount, an int set separately from the
 * list, 0 until assigned and not tied to the list's size.
 */
package com.rich.czlylibary.bean;

import java.util.List;

public class QnxCustomSheetMusicResult extends Result {
    public List<SongItem> list;
    public int totalcount;

    public List<SongItem> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setList(List<SongItem> list) {
        this.list = list;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
