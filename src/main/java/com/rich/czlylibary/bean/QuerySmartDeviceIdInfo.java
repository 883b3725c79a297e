/*
 * Adds a bind type and a device id to the inherited result fields. Its setters store input
 * unchanged, so unlike in QueryForSDKResult, null stays null.
 */
package com.rich.czlylibary.bean;

public class QuerySmartDeviceIdInfo extends Result {
    public String bindType;
    public String smartDeviceId;

    public String getBindType() {
        return bindType;
    }

    public String getSmartDeviceId() {
        return smartDeviceId;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setSmartDeviceId(String smartDeviceId) {
        this.smartDeviceId = smartDeviceId;
    }
}
