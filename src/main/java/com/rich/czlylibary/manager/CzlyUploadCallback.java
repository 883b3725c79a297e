/*
 * Overrides both result hooks only to delegate to StringResultCallback, so it behaves exactly like
 * its parent; RequestHelper.upload uses it.
 */
package com.rich.czlylibary.manager;

import com.rich.czlylibary.http.model.HttpResponse;
import com.rich.czlylibary.sdk.MiguResultCallback;

public class CzlyUploadCallback extends StringResultCallback {

    public CzlyUploadCallback(MiguResultCallback<String> resultCallback) {
        super(resultCallback);
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        super.onSuccess(response);
    }
}
