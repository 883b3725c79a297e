package com.heytap.wearable.support.widget;

import android.view.MotionEvent;
import android.view.View;

public class HeyDialog$HeyBuilder$2 implements View.OnTouchListener {
    /**
     * Returning true consumes every touch event, so none is handled further.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
