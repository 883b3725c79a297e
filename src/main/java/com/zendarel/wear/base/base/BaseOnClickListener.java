/*
 * Click listener that drops fast repeats and sets the application's retry-pending flag, then calls
 * onViewClick with no network check at all.
 */
package com.zendarel.wear.base.base;

import android.view.View;

import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.util.ClickUtil;

public abstract class BaseOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        BaseApplication.instance.setRetryPending(true);
        onViewClick(v);
    }


    public abstract void onViewClick(View v);
}
