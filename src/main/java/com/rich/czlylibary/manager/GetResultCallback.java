/*
 * Wraps the caller's ResultCallback in an inner one that ParsedResultCallback drives: onStart,
 * onFailed and onFinish pass straight through, and only onSuccess is filtered by resCode.
 */
package com.rich.czlylibary.manager;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.ResultCallback;

/**
 * Parses a plain (unencrypted) GET answer as ParsedResultCallback does, but only resCode "000000"
 * counts as success: any other code is passed on with the answer's resMsg.
 */
public class GetResultCallback<T extends Result> extends ParsedResultCallback<T> {

    public GetResultCallback(final ResultCallback<T> callback, Class<T> dataClass) {
        super(new ResultCallback<T>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(T result) {
                // The constant comes first, so a null resCode fails instead of throwing. Code
                // "300002" becomes onFailed("300002", resMsg), and the caller's onSuccess never
                // runs.
                if ("000000".equals(result.getResCode())) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(result.getResCode(), result.getResMsg());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                callback.onFailed(code, msg);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        }, dataClass);
    }
}
