/*
 * Declares an empty type with no fields, constructors or methods beyond the Java defaults.
 */
package com.zendarel.wear.bean;

public class BeanUserInfo {
}
