/*
 * Adds a member type and an id to the inherited result fields; the id field and its accessors keep
 * the uppercase name UID.
 */
package com.rich.czlylibary.bean;

public class QueryUserinfoResult extends Result{
    public String memberType;
    public String UID;

    public String getMemberType() {
        return memberType;
    }

    public String getUID() {
        return UID;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
