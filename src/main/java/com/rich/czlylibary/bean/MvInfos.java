/*
 * Wraps a single MVInfo in a Result, so the response code and message travel with it.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;

public class MvInfos extends Result implements Serializable {
    public MVInfo mvInfo;

    public MVInfo getMvInfo() {
        return mvInfo;
    }

    public void setMvInfo(MVInfo mvInfo) {
        this.mvInfo = mvInfo;
    }
}
