/*
 * Group heading layout that exposes a left-hand TextView and a HeyLoaddingView progress indicator
 * through getters.
 */
package com.heytap.wearable.support.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

public class HeyGroupTitle extends LinearLayout {

    public TextView leftTextView;
    public HeyLoaddingView progressBar;

    protected HeyGroupTitle() {
        super(null);
    }

    public TextView getLeftTextView() {
        return this.leftTextView;
    }

    public HeyLoaddingView getProgressBar() {
        return this.progressBar;
    }

    // Background color changes are ignored.
    @Override
    public void setBackgroundColor(int color) {
    }
}
