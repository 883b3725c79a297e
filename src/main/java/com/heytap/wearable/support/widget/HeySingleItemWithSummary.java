/*
 * Row with a title and a summary text view, plus a helper that sets only the right padding while
 * keeping the standard row padding.
 */
package com.heytap.wearable.support.widget;

import android.widget.TextView;

import com.heytap.wearable.R;

public class HeySingleItemWithSummary extends HeySingleBaseItem {
    public TextView summaryTextView;

    public TextView getSummaryTextView() {
        return this.summaryTextView;
    }

    /**
     * Only the right edge comes from the argument, in pixels. The left and vertical padding are
     * reset from the hey dimension resources on every call.
     */
    public void setPaddingRight(int i) {
        setPadding(getResources().getDimensionPixelSize(R.dimen.hey_content_horizontal_distance), getResources().getDimensionPixelSize(R.dimen.hey_single_item_padding_vertical), i, getResources().getDimensionPixelSize(R.dimen.hey_single_item_padding_vertical));
    }

    public void setTitle(String str) {
        getContentTextView().setText(str);
    }
}
