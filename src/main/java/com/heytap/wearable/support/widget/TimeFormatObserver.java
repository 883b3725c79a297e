/*
 * On a content change, flips the linked time picker between 12-hour and 24-hour display. It swaps
 * the hour column's labels and toggles the AM/PM column's visibility.
 */
package com.heytap.wearable.support.widget;

import android.database.ContentObserver;
import android.view.View;

import com.heytap.wearable.R;

public class TimeFormatObserver extends ContentObserver {
    /**
     * Must be set before any change arrives, because onChange dereferences it with no null check.
     */
    public HeyTimePicker timePicker;

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        String[] hour;
        // A shown AM/PM column means 12-hour mode was active, so the
        // hours switch to 24-hour labels.
        if (this.timePicker.apmView.getVisibility() == View.VISIBLE) {
            hour = this.timePicker.getResources().getStringArray(R.array.hour_24);
            this.timePicker.hourView.setDisplayedValues(hour);
        } else {
            hour = this.timePicker.getResources().getStringArray(R.array.hour_12);
            this.timePicker.hourView.setDisplayedValues(hour);
        }
        // Toggling after the labels are chosen keeps both in step. A visible AM/PM column ends
        // GONE with 24-hour labels, and a hidden one ends VISIBLE with 12-hour labels.
        View apmView = this.timePicker.apmView;
        apmView.setVisibility(apmView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    protected TimeFormatObserver() {
        super(null);
    }
}
