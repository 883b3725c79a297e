package com.heytap.wearable.support.widget;

public class HeyCounterPicker$2
        implements HeyNumberPicker.OnValueChangeListener
{
    public HeyCounterPicker counterPicker;

    /**
     * Ignores its arguments and checks all three pickers. With minimums of 0, 0:00:00 becomes
     * 0:00:01.
     */
    @Override
    public void onValueChange(HeyNumberPicker numberPicker, int oldValue, int newValue)
    {
        // The counter may not rest at all minimum values, so the seconds are moved up by one.
        if (HeyCounterPicker.allAtMinValue(this.counterPicker)){
            this.counterPicker.secondPicker.setValue(this.counterPicker.getCurrentSecond().intValue() + 1);
        }
    }
}
