/*
 * Argument type of HttpManager.setCacheMode, which stores nothing.
 */
package com.rich.czlylibary.http.cache;

/** Only the mode the SDK uses: every request asks the network, nothing is cached. */
public enum CacheMode {
    NO_CACHE
}
