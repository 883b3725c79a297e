/*
 * Checked IOException for malformed JSON input; constructors accept a message, a cause, or both,
 * and attach any cause through initCause.
 */
package com.rich.gson.stream;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
    public static final long serialVersionUID = 1L;

    public MalformedJsonException(String msg) {
        super(msg);
    }

    public MalformedJsonException(String msg, Throwable throwable) {
        super(msg);
        initCause(throwable);
    }

    public MalformedJsonException(Throwable throwable) {
        initCause(throwable);
    }
}
