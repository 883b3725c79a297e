/*
 * Declares an empty class holding an empty nested static Color class.
 */
package com.zendarel.wear.base.util;

public class ThemeUitl {
    public static class Color {
    }

}
