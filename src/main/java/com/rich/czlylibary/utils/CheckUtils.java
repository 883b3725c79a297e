/*
 * Throws a NullPointerException naming the argument when it is null, and otherwise returns without
 * doing anything.
 */
package com.rich.czlylibary.utils;

public class CheckUtils {
    public static void checkNotNull(Object object, String name) {
        if (object == null) {
            throw new NullPointerException(name + " can not be null");
        }
    }
}
