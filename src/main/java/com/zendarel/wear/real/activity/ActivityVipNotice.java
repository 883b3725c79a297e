/*
 * A titled prompt with two buttons: OK opens ActivityOpenVip, and either button then closes the
 * prompt.
 */
package com.zendarel.wear.real.activity;

import android.view.View;
import android.widget.TextView;

import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;

public class ActivityVipNotice extends CommonActivity {
    /**
     * Reset to false in onDestroy when the prompt goes away.
     */
    public static boolean visible;
    public HeyBackTitleBar titleBar;
    public TextView okButton;
    public TextView cancelButton;


    @Override
    public void initToolbar() {
        titleBar = findViewById(R.id.tv_back);
        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_notice;
    }

    @Override
    public void loadData() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initState() {
        titleBar.setTitle("开通会员提示");
    }

    @Override
    public void onDestroy() {
        visible = false;
        super.onDestroy();
    }

    @Override
    public void onViewClick(View view) {
        // Any click ends in finish(); OK first starts ActivityOpenVip, so that screen opens as the
        // prompt closes.
        if (view.getId() == R.id.tv_ok) {
            ActivityOpenVip.start(this);
        }
        finish();
    }


}
