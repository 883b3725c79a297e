/*
 * Wraps a list of GroupInfo alongside the inherited result fields. The no-argument constructor
 * leaves the list null, so readers must handle null as well as an empty list.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryTagInfo extends Result implements Serializable {
    public ArrayList<GroupInfo> groupInfos;

    public QueryTagInfo() {

    }

    public QueryTagInfo(ArrayList<GroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
    }

    public ArrayList<GroupInfo> getGroupInfos() {
        return groupInfos;
    }



    public void setGroupInfos(ArrayList<GroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
    }

    @Override
    public String toString() {
        // Omits the inherited resCode and resMsg.
        return "QueryTagInfo{" +
                "groupInfos='" + groupInfos + '\'' +
                '}';
    }
}
