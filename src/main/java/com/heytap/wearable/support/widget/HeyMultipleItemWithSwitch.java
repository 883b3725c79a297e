/*
 * Multi-select item with a switch. setEnabled passes the enabled state on to the switch only when
 * one is set and the system widget style is off.
 */
package com.heytap.wearable.support.widget;

import com.heytap.wearable.support.util.HeyWidgetUtils;

/**
 * @Description 多选框列表项目
 */
public class HeyMultipleItemWithSwitch extends HeyMultipleBaseItem {
    public HeySwitch heySwitch;

    public HeySwitch getHeySwitch() {
        return heySwitch;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        /**
         * 使用系统控件样式时不设置开关状态
         */
        if (heySwitch != null && !HeyWidgetUtils.isSystemWidgetStyle(getContext())){
            heySwitch.setEnabled(enabled);
        }
    }
}
