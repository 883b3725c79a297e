/*
 * Passes the caller's callback to ParsedResultCallback unwrapped, so unlike GetResultCallback no
 * resCode check is added here.
 */
package com.rich.czlylibary.manager;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;

/**
 * For plain GET answers that carry no resCode "000000": as ParsedResultCallback, any parsed entity
 * counts as success.
 */
public class AltGetResultCallback<T extends Result> extends ParsedResultCallback<T> {

    public AltGetResultCallback(ResultCallback<T> callback, Class<T> dataClass) {
        super(callback, dataClass);
    }
}
