/*
 * Row with a title whose touch release toggles a check box. It toggles the platform CheckBox or
 * the HeyCheckBox, chosen per call by HeyWidgetUtils.useSystemCheckBox.
 */
package com.heytap.wearable.support.widget;

import android.view.MotionEvent;
import android.widget.CheckBox;

import com.heytap.wearable.support.util.HeyWidgetUtils;

public class HeySingleItemWithCheckBox extends HeySingleBaseItem {
    public HeyCheckBox checkBox;
    public CheckBox systemCheckBox;

    public HeyCheckBox getCheckBox() {
        return this.checkBox;
    }

    public CheckBox getSystemCheckBox() {
        return this.systemCheckBox;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_UP toggles, so one tap flips the state once and a cancelled gesture does
        // not. The event then still goes to LinearLayout's handling, which decides the return
        // value.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (HeyWidgetUtils.useSystemCheckBox(getContext())) {
                this.systemCheckBox.toggle();
            } else {
                this.checkBox.toggleState();
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setTitle(String str) {
        getContentTextView().setText(str);
    }
}
