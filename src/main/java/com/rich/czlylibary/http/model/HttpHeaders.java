/*
 * Ordered header map: putting a key again replaces its value but keeps its first position.
 */
package com.rich.czlylibary.http.model;

import java.util.LinkedHashMap;

/** Request headers, sent in the order they were put. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
