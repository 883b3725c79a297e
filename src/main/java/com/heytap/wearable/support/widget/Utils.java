/*
 * Declares an empty public class with no fields or methods.
 */
package com.heytap.wearable.support.widget;

public class Utils {
}
