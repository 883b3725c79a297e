/*
 * Empty type: no fields or methods, so it carries no data.
 */
package com.rich.czlylibary.bean;

public class TagNew {
}
