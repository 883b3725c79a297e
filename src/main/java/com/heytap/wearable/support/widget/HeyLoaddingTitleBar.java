/*
 * Title bar layout that exposes a TextView for the title and sets its text through setTitle.
 */
package com.heytap.wearable.support.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

public class HeyLoaddingTitleBar extends LinearLayout {
    public TextView titleView;

    public TextView getTitleTextView(){
        return titleView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    protected HeyLoaddingTitleBar() {
        super(null);
    }
}
