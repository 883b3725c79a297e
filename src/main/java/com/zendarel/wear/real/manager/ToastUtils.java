/*
 * Declares an empty, deprecated class with no members or behavior.
 */
package com.zendarel.wear.real.manager;

@Deprecated
public class ToastUtils {}
