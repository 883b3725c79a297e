/*
 * Carries three strings and two lists of RecommendSongInfo on top of the inherited result fields.
 * The lists are stored and returned by reference, and each is null until set.
 */
package com.rich.czlylibary.bean;

import java.util.List;

public class RecommendByGroupResult extends Result{
    public String f;
    public String logId;
    public String u;
    /**
     * The two lists are independent; nothing requires them to be the same length or in step.
     */
    public List<RecommendSongInfo> quanquid_list;
    public List<RecommendSongInfo> songid_list;

    public String getF() {
        return f;
    }

    public String getLogId() {
        return logId;
    }

    public List<RecommendSongInfo> getQuanquid_list() {
        return quanquid_list;
    }

    public List<RecommendSongInfo> getSongid_list() {
        return songid_list;
    }

    public String getU() {
        return u;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setQuanquid_list(List<RecommendSongInfo> quanquid_list) {
        this.quanquid_list = quanquid_list;
    }

    public void setSongid_list(List<RecommendSongInfo> songid_list) {
        this.songid_list = songid_list;
    }

    public void setU(String u) {
        this.u = u;
    }
}
