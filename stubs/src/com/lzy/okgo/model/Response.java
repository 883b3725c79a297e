// Stand-in for OkGo's com.lzy.okgo.model.Response (OkGo is not served): the converted body.
package com.lzy.okgo.model;

/**
 * Carries only the body; OkGo's also holds the exception and raw response.
 */
public final class Response<T> {
    private T body;

    public void setBody(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
