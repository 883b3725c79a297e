/*
 * Multi-select list item whose touch handler toggles the checkbox on each ACTION_UP, then returns
 * the LinearLayout's normal touch result. Toggling does not change whether the event counts as
 * consumed.
 */
package com.heytap.wearable.support.widget;

import android.view.MotionEvent;

/**
 * @Description 多选条目，主标题加summary，默认高度的item
 */
public class HeyMultipleCheckBoxSummaryAlone extends HeyMultipleBaseItem{
    public HeyCheckBox checkBox;

    public HeyCheckBox getCheckBox(){
        return checkBox;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**
         * 选择框在父布局点击时的action（父布局有焦点化时用以处理点击事件）
         */
        if (event.getAction() == MotionEvent.ACTION_UP) {
            checkBox.toggleChecked();
        }
        return super.onTouchEvent(event);
    }
}
