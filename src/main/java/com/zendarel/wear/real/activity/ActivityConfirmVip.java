/*
 * Shows a single next-step button that closes the page; unless the intent carries the boolean
 * extra "justShow" set to true, the button first opens the agreement page.
 */
package com.zendarel.wear.real.activity;

import android.view.View;
import android.widget.TextView;

import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;

@Deprecated
public class ActivityConfirmVip extends CommonActivity {

    public TextView nextButton;
    public boolean justShow;

    @Override
    public void initToolbar() {
        nextButton = (TextView) findViewById(R.id.tv_next_step);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_vip;
    }

    @Override
    public void loadData() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!justShow) {
                    ActivityAgreement.start(ActivityConfirmVip.this);
                }
                finish();
            }
        });

        // Read after the listener is attached but before any click can arrive, so the listener
        // sees the intent's value; a missing extra counts as false.
        justShow = getIntent().getBooleanExtra("justShow", false);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onViewClick(View v) {

    }

}
