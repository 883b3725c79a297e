/*
 * OkHttp interceptor that logs the outgoing line and headers, passes the request down the chain,
 * then logs the status and headers of the answer, adding both bodies only at Level.BODY.
 */
package com.rich.czlylibary.http.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its answer (line and headers; with Level.BODY the bodies too) to a
 * java.util.logging Logger named by the tag.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        BODY
    }

    private final Logger logger;
    /**
     * Null by default, which logs lines and headers only.
     */
    private Level printLevel;
    /**
     * The java.util.logging level for every record; INFO unless setLogLevel changes it.
     */
    private java.util.logging.Level logLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level printLevel) {
        this.printLevel = printLevel;
    }

    public void setLogLevel(java.util.logging.Level logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log(logLevel, "--> " + request.method() + ' ' + request.url() + '\n' + request.headers());
        if (printLevel == Level.BODY && request.body() != null) {
            // Writes the body into a scratch buffer so it can be logged as UTF-8 text before the
            // request goes on.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(logLevel, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        logger.log(logLevel, "<-- " + response.code() + ' ' + request.url() + '\n' + response.headers());
        if (printLevel == Level.BODY) {
            // peekBody reads a copy, so the callback can still read the full answer.
            logger.log(logLevel, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
