/*
 * Platform Switch under this library's name, with only the context-and-attributes constructor and
 * no added behaviour.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class HeySwitch extends Switch {

    public HeySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
