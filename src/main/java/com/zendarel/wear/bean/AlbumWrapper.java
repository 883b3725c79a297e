/*
 * Declares an empty serializable type that carries no fields or behaviour of its own.
 */
package com.zendarel.wear.bean;

import java.io.Serializable;

public class AlbumWrapper implements Serializable {
}
