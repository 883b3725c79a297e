/*
 * A LinearLayout subclass with only a protected constructor, adding no behavior.
 */
package com.heytap.wearable.support.widget;

import android.widget.LinearLayout;

public class HeyTimeTitleBar extends LinearLayout {
    protected HeyTimeTitleBar() {
        super(null);
    }
}
