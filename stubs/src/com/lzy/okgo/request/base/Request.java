// Stand-in for OkGo's com.lzy.okgo.request.base.Request (OkGo is not served): sends the request on
// OkHttp and hands the outcome to the callback on the main thread, as OkGo does.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    /**
     * One client with OkHttp's defaults, shared by every request, not the client set up through
     * OkGo's global settings.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;

    public Request(String url) {
        this.url = url;
    }

    /** Nothing is cached here, so every mode asks the network. */
    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        MAIN.post(() -> {
            callback.onStart(this);
            CLIENT.newCall(generateRequest()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // This response has no body and no exception, unlike OkGo's, whose error
                    // response carries the failure's exception.
                    MAIN.post(() -> callback.onError(new Response<T>()));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    final Response<T> response = new Response<>();
                    try {
                        if (raw.code() == 404 || raw.code() >= 500) {
                            throw new IOException("HTTP " + raw.code());
                        }
                        response.setBody(callback.convertResponse(raw));
                    } catch (Throwable t) {
                        MAIN.post(() -> callback.onError(response));
                        return;
                    } finally {
                        raw.close();
                    }
                    MAIN.post(() -> callback.onSuccess(response));
                }
            });
        });
    }
}
