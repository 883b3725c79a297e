/*
 * A TextView subclass with only a protected constructor, adding no behavior.
 */
package com.heytap.wearable.support.widget;

import android.widget.TextView;

public class HeyTextView extends TextView {
    protected HeyTextView() {
        super(null);
    }
}
