/*
 * Platform number picker with a listener type of its own, whose callback names a HeyNumberPicker
 * instead of the platform NumberPicker.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class HeyNumberPicker extends NumberPicker {

    public HeyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnValueChangeListener {
        void onValueChange(HeyNumberPicker picker, int oldVal, int newVal);
    }
}
