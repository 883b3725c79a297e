/*
 * Carries seven string fields on top of the inherited result fields. Its setters turn null or
 * empty input into "", so any value set through them is never null.
 */
package com.rich.czlylibary.bean;

import android.text.TextUtils;

public class QueryForSDKResult extends Result {
    /**
     * Fields start null and are public, so a getter still returns null if its setter was never
     * called or the field was written directly.
     */
    public String chCode;
    public String endTime;
    public String openTime;
    public String resourceType;
    public String smartDeviceId;
    public String startTime;
    public String toneQuality;

    public String getChCode() {
        return chCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getSmartDeviceId() {
        return smartDeviceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getToneQuality() {
        return toneQuality;
    }

    public void setChCode(String chCode) {
        // TextUtils.isEmpty is true for both null and "", so setChCode(null) and setChCode("")
        // both store "", while setChCode("A1") stores "A1". Every other setter here follows the
        // same rule.
        this.chCode = TextUtils.isEmpty(chCode) ? "" : chCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = TextUtils.isEmpty(endTime) ? "" : endTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = TextUtils.isEmpty(openTime) ? "" : openTime;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = TextUtils.isEmpty(resourceType) ? "" : resourceType;
    }

    public void setSmartDeviceId(String smartDeviceId) {
        this.smartDeviceId = TextUtils.isEmpty(smartDeviceId) ? "" : smartDeviceId;
    }

    public void setStartTime(String startTime) {
        this.startTime = TextUtils.isEmpty(startTime) ? "" : startTime;
    }

    public void setToneQuality(String toneQuality) {
        this.toneQuality = TextUtils.isEmpty(toneQuality) ? "" : toneQuality;
    }
}
