// Stand-in for the wearable support library's android.support.wearable.input.RotaryEncoder (not
// served): reads the crown from the platform's MotionEvent source and scroll axis.
package android.support.wearable.input;

import android.view.InputDevice;
import android.view.MotionEvent;

public final class RotaryEncoder {
    private RotaryEncoder() {
    }

    public static boolean isFromRotaryEncoder(MotionEvent ev) {
        return ev.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER);
    }

    public static float getRotaryAxisValue(MotionEvent ev) {
        return ev.getAxisValue(MotionEvent.AXIS_SCROLL);
    }
}
