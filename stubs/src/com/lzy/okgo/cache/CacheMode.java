// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode (OkGo is not served): only the mode the app uses.
package com.lzy.okgo.cache;

/**
 * Holds only NO_CACHE; OkGo's enum also has modes that read its cache.
 */
public enum CacheMode {
    NO_CACHE
}
