/*
 * GET request builder for HttpManager; generateRequest appends each param to the url's query in
 * the order the params were put.
 */
package com.rich.czlylibary.http.request;

import com.rich.czlylibary.http.callback.RequestCallback;
import com.rich.czlylibary.http.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

/** A GET: the params go into the url's query. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(RequestCallback<T> callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).get();
    }
}
