package com.heytap.wearable.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.heytap.wearable.R;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.callback.OnComfirmListener;
import com.zendarel.wear.real.activity.ActivityAgreement;
import com.zendarel.wear.real.activity.ActivitySearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    @Test
    public void agreementDialogButtonsCallTheirOwnListener() {
        SPUtils.getInstance().remove("isShowAgreement");
        List<String> calls = new ArrayList<>();
        OnComfirmListener listener = new OnComfirmListener() {
            @Override
            public void onConfirm(String phone) {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        ActivityAgreement.showDialog(activity, listener);
        Dialog refused = ShadowDialog.getLatestDialog();
        refused.findViewById(R.id.negative_id).performClick();
        assertEquals(Arrays.asList("cancel"), calls);
        assertFalse(refused.isShowing());

        ActivityAgreement.showDialog(activity, listener);
        Dialog agreed = ShadowDialog.getLatestDialog();
        assertTrue(agreed.isShowing());
        agreed.findViewById(R.id.positive_id).performClick();
        assertEquals(Arrays.asList("cancel", "confirm"), calls);
        SPUtils.getInstance().remove("isShowAgreement");
    }

    private static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
