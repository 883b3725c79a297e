// Stand-in for OkGo's com.lzy.okgo.request.PostRequest (OkGo is not served): a POST with a JSON body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(JSONObject json) {
        body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // Without upJson the body is null, and OkHttp rejects a POST with no body, where OkGo
        // would send a form body built from its params.
        return new okhttp3.Request.Builder().url(url).post(body).build();
    }
}
