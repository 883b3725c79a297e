/*
 * Multi-select item carrying both a system CheckBox and a HeyCheckBox. On each ACTION_UP it
 * toggles whichever box matches the current widget style, then returns the LinearLayout's normal
 * touch result.
 */
package com.heytap.wearable.support.widget;

import android.view.MotionEvent;
import android.widget.CheckBox;

import com.heytap.wearable.support.util.HeyWidgetUtils;

/**
 * @Description 多选框列表项目
 */
public class HeyMultipleItemWithCheckBox extends HeyMultipleBaseItem {
    public CheckBox systemCheckBox;
    public HeyCheckBox checkBox;

    public HeyCheckBox getCheckBox() {
        return checkBox;
    }

    public CheckBox getSystemCheckBox() {
        return systemCheckBox;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**
         * 选择框在父布局点击时的action（父布局有焦点化时用以处理点击事件）
         */
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The style is checked on every touch, so only the box for the current style is
            // toggled.
            if (HeyWidgetUtils.isSystemWidgetStyle(getContext())) {
                systemCheckBox.toggle();
            } else {
                checkBox.toggleChecked();
            }
        }
        return super.onTouchEvent(event);
    }

}
