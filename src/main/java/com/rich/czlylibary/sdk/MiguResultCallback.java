/*
 * Unlike ResultCallback, T has no bound; StringResultCallback uses it with String.
 */
package com.rich.czlylibary.sdk;

/**
 * Like ResultCallback, for answers handed on without parsing.
 */
public interface MiguResultCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onFailed(String code, String msg);

    void onFinish();
}
