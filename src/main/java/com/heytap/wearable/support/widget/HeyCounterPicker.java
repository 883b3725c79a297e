/*
 * Three-column hour, minute and second counter built from HeyNumberPicker wheels, each paired with
 * a text label set through setFirstText, setSecondText and setThirdText. Values are read back from
 * the wheels as boxed Integers. Once MinValueGuard has its counterPicker, it can be registered as
 * a value-change listener so the three wheels never all rest at their minimums at once.
 */
package com.heytap.wearable.support.widget;

import android.widget.FrameLayout;
import android.widget.TextView;

public class HeyCounterPicker extends FrameLayout {

    public HeyNumberPicker hourPicker;
    public HeyNumberPicker minutePicker;
    public HeyNumberPicker secondPicker;

    public TextView firstTextView;
    public TextView secondTextView;
    public TextView thirdTextView;

    protected HeyCounterPicker() {
        super(null);
    }

    /**
     * Returns true only when hour, minute and second each equal their own minimum. The nested
     * checks stop at the first wheel above its minimum and leave result false.
     */
    public static boolean allAtMinValue(HeyCounterPicker picker) {
        boolean defaultResult = false;
        boolean result = defaultResult;
        if (picker.hourPicker.getValue() == picker.hourPicker
                .getMinValue()) {
            result = defaultResult;
            if (picker.minutePicker.getValue() == picker.minutePicker
                    .getMinValue()) {
                result = defaultResult;
                if (picker.secondPicker.getValue() == picker
                        .secondPicker.getMinValue()) {
                    result = true;
                }
            }
        }
        return result;
    }

    public Integer getCurrentHour() {
        return Integer.valueOf(this.hourPicker.getValue());
    }

    public Integer getCurrentMinute() {
        return Integer.valueOf(this.minutePicker.getValue());
    }

    public Integer getCurrentSecond() {
        return Integer.valueOf(this.secondPicker.getValue());
    }

    public HeyNumberPicker getHourView() {
        return this.hourPicker;
    }

    public HeyNumberPicker getMinuteView() {
        return this.minutePicker;
    }

    public HeyNumberPicker getSecondView() {
        return this.secondPicker;
    }

    public void setFirstText(String text) {
        this.firstTextView.setText(text);
    }

    public void setSecondText(String text) {
        this.secondTextView.setText(text);
    }

    public void setThirdText(String text) {
        this.thirdTextView.setText(text);
    }

    /**
     * Value-change listener that moves the seconds wheel off the all-minimum state. For example,
     * with minimums of 0, a counter at 0:0:0 becomes 0:0:1.
     */
    public static class MinValueGuard
            implements HeyNumberPicker.OnValueChangeListener
    {
        /**
         * Must be assigned before the listener fires, because onValueChange reads it without a
         * null check.
         */
        public HeyCounterPicker counterPicker;

        @Override
        public void onValueChange(HeyNumberPicker numberPicker, int oldValue, int newValue)
        {
            // The counter may not rest at all minimum values, so the seconds are moved up by one.
            if (HeyCounterPicker.allAtMinValue(this.counterPicker)){
                this.counterPicker.secondPicker.setValue(this.counterPicker.getCurrentSecond().intValue() + 1);
            }
        }
    }
}
