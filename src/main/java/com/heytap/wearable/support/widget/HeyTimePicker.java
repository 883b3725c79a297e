/*
 * Holds hour, minute and AM/PM number-picker columns and exposes their views and current values. A
 * content observer kept in a field is unregistered from the context's content resolver when the
 * picker leaves its window.
 */
package com.heytap.wearable.support.widget;

import android.database.ContentObserver;
import android.widget.FrameLayout;

/**
 * A widget for selecting the time of day, in either 24-hour or AM/PM mode.
 */
public class HeyTimePicker extends FrameLayout {
    public HeyNumberPicker apmView;
    public HeyNumberPicker hourView;
    public HeyNumberPicker minuteView;
    /**
     * TimeFormatObserver works on the hour and AM/PM columns of the picker it holds.
     */
    public ContentObserver timeFormatObserver;

    public HeyNumberPicker getAPMView() {
        return this.apmView;
    }

    public Integer getCurrentHour() {
        return this.hourView.getValue();
    }

    public Integer getCurrentMinute() {
        return this.minuteView.getValue();
    }

    public HeyNumberPicker getHourView() {
        return this.hourView;
    }

    public HeyNumberPicker getMinuteView() {
        return this.minuteView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, this observer gets no further change callbacks.
        getContext().getContentResolver().unregisterContentObserver(this.timeFormatObserver);
    }

    protected HeyTimePicker() {
        super(null);
    }
}
