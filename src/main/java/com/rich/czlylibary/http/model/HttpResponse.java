/*
 * Request.deliver picks onSuccess when exception is null, so a successful response can still carry
 * a null body if convertResponse returned null.
 */
package com.rich.czlylibary.http.model;

/** A request's outcome: the converted body, or the exception that ended it. */
public class HttpResponse<T> {
    private final T body;
    private final Throwable exception;

    public HttpResponse(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
