/*
 * Platform check box with two alias methods, each calling toggle, which flips the checked state
 * and notifies any change listener.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class HeyCheckBox extends CheckBox {

    public HeyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleChecked() {
        toggle();
    }

    public void toggleState() {
        toggle();
    }
}
