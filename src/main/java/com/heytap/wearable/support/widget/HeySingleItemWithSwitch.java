/*
 * Row with a title and a HeySwitch that callers reach through getHeySwitch.
 */
package com.heytap.wearable.support.widget;

public class HeySingleItemWithSwitch extends HeySingleBaseItem {
    public HeySwitch heySwitch;

    public HeySwitch getHeySwitch() {
        return this.heySwitch;
    }

    public void setTitle(String str) {
        getContentTextView().setText(str);
    }
}
