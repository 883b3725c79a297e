package com.heytap.wearable.support.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
        View bar = activity.findViewById(com.zendarel.wear.R.id.tv_back);
        touch(bar, MotionEvent.ACTION_DOWN);
        assertFalse(activity.isFinishing());
        touch(bar, MotionEvent.ACTION_UP);
        assertTrue(activity.isFinishing());
    }

    private static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
