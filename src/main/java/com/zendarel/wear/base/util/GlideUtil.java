/*
 * Declares an empty public class with no fields or methods.
 */
package com.zendarel.wear.base.util;

public class GlideUtil {
}
