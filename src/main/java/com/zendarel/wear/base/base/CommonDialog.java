/*
 * Base dialog that builds itself from abstract hooks. onCreate inflates getLayoutId, sizes and
 * places the window from getWidth, getHeight and getGravity, then calls setDialogAttributes,
 * initView, initListener and initData in that order. Every onStart registers the dialog on
 * BusUtils and calls onResume, and dismiss unregisters it. Clicks pass ClickUtil's debounce, set
 * the application's retry flag, then reach onViewClick.
 */
package com.zendarel.wear.base.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zendarel.wear.base.BaseApplication;
import com.zendarel.wear.base.util.ClickUtil;

/**
 * Dialog base with the same debounce as BaseActivity but no network check; every non-debounced
 * click reaches onViewClick.
 */
public abstract class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Shown over the activity on top, whose window the dialog needs.
     */
    protected CommonDialog() {
        // The activity on top at construction time becomes the dialog's context.
        super(ActivityUtils.getTopActivity());
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The retry flag is set before the subclass sees the click.
        BaseApplication.instance.setRetryPending(true);
        onViewClick(v);
    }

    public abstract void onViewClick(View v);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.getAppScreenHeight();
        ScreenUtils.getAppScreenWidth();
        // Title removal has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Window size and gravity can only be applied once the content is set, so these follow
        // setContentView.
        getWindow().setLayout(getWidth(), getHeight());
        getWindow().setGravity(getGravity());
        // Fully transparent window background (alpha 0), so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs after the base window setup, so a subclass can change the size, gravity or
        // background set above.
        setDialogAttributes();
        initView();
        initListener();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on each show and unregistration on dismiss, so each show pairs
        // with one dismiss.
        BusUtils.register(this);
        // This onResume is the dialog's own abstract hook rather than an activity callback, so it
        // runs on every show.
        onResume();
    }

    public abstract void setDialogAttributes();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void onResume();

    /**
     * 布局文件
     */
    public abstract int getLayoutId();


    /**
     * 弹窗对齐方式
     */
    public abstract int getGravity();


    /**
     * 弹窗高度
     */
    public abstract int getHeight();

    /**
     * 弹窗宽度
     */
    public abstract int getWidth();

    @Override
    public void dismiss() {
        // Unregistering comes before super.dismiss, so bus events stop reaching the dialog before
        // it closes.
        BusUtils.unregister(this);
        super.dismiss();
    }
}
