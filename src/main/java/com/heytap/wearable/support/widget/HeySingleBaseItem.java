/*
 * Base row layout that holds the content TextView, which subclasses read through
 * getContentTextView for titles and dimming.
 */
package com.heytap.wearable.support.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeySingleBaseItem extends LinearLayout {
    public TextView contentText;

    public TextView getContentTextView() {
        return this.contentText;
    }

    protected HeySingleBaseItem() {
        super(null);
    }
}
