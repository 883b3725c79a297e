/*
 * Switch item with a title and summary that passes its enabled state on to the switch whenever one
 * is set.
 */
package com.heytap.wearable.support.widget;

/**
 * 开关型项目，主标题加副标题
 */
public class HeyMultipleSwitchSummaryAlone extends HeyMultipleBaseItem {
    public HeySwitch heySwitch;

    public HeySwitch getHeySwitch() {
        return heySwitch;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (heySwitch != null){
            heySwitch.setEnabled(enabled);
        }
    }
}
