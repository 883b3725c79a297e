/*
 * Robolectric checks of the watch widget library as the app uses it: a back title bar, button text
 * size, progress clamping and round-image drawing. Each test gets a fresh search screen. The test
 * server and the host player are started before that screen is built.
 */
package com.heytap.wearable.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.zendarel.wear.TestSupport;
import com.zendarel.wear.real.activity.ActivitySearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeyWidgetsTest {
    private Activity activity;

    @Before
    public void openSearch() {
        TestSupport.server();
        TestSupport.hostPlayer();
        activity = Robolectric.buildActivity(ActivitySearch.class).setup().get();
    }

    @Test
    public void backTitleBarPressFinishesItsActivity() {
        // The back bar acts only on release. After the down event the activity is still running;
        // after the up event it is finishing.
        View bar = activity.findViewById(com.zendarel.wear.R.id.tv_back);
        touch(bar, MotionEvent.ACTION_DOWN);
        assertFalse(activity.isFinishing());
        touch(bar, MotionEvent.ACTION_UP);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonTakesTheHeyButtonStyle() {
        HeyButton button = new HeyButton(activity, null);
        // 16 sp in pixels is 16 times scaledDensity, and the 0.01 tolerance absorbs float
        // rounding.
        assertEquals(16 * activity.getResources().getDisplayMetrics().scaledDensity,
                button.getTextSize(), 0.01f);
    }

    @Test
    public void progressBarMaxBelowProgressBringsProgressDown() {
        HeyHorizontalProgressBar bar = new HeyHorizontalProgressBar(activity);
        bar.setMax(10);
        bar.setProgress(8);
        // Lowering max below the current progress of 8 pulls progress down to the new max of 5.
        bar.setMax(5);
        assertEquals(5, bar.getProgress());
    }

    @Test
    public void roundImageViewDrawsAColourDrawable() {
        HeyRoundImageView view = new HeyRoundImageView(activity);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        // Measured and laid out at 40 by 40 first so drawing has a non-zero size. The test passes
        // as long as draw throws nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        view.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
    }

    private static void touch(View view, int action) {
        // Both down and up land at (10, 10) inside the bar, with times of 0 and no meta state.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
