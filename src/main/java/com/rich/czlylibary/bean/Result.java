/*
 * Status code and message inherited by every answer bean here; GetResultCallback compares the code
 * and passes resMsg on with any failing code. The fields are public, so the setters are optional.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;

/**
 * Base of the SDK's answers: resCode "000000" is success, any other code a failure.
 */
public class Result implements Serializable {
    public String resCode;
    public String resMsg;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
