/*
 * T must extend Result, so a callback can always read resCode and resMsg.
 */
package com.rich.czlylibary.sdk;

import com.rich.czlylibary.bean.Result;

/**
 * The outcome of one catalogue request, on the main thread: onStart, then onSuccess or onFailed,
 * then onFinish.
 */
public interface ResultCallback<T extends Result> {
    void onStart();

    void onSuccess(T result);

    void onFailed(String code, String msg);

    void onFinish();
}
