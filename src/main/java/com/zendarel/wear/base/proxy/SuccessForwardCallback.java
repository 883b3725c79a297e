/*
 * Adapts an OkGo string request so that only its success response reaches a second StringCallback;
 * the other stages are not forwarded.
 */
package com.zendarel.wear.base.proxy;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public final class SuccessForwardCallback extends StringCallback {
    public StringCallback callback;

    @Override // com.lzy.okgo.callback.Callback
    public void onSuccess(Response<String> response) {
        // Only success is forwarded. An unset callback throws here.
        this.callback.onSuccess(response);
    }
}
