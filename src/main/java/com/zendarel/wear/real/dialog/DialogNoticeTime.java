/*
 * Shows a full-screen, centred notice whose single control, tv_ok, closes it; the back key and
 * outside touches close it too.
 */
package com.zendarel.wear.real.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonDialog;

public class DialogNoticeTime extends CommonDialog {
    public TextView okButton;

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Clicks arrive here because initListener registers this dialog on okButton, which
            // initView must have found first; other ids do nothing.
            case R.id.tv_ok:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notice_time;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setDialogAttributes() {
        // Both cancel settings are on, unlike the permission dialog, so the notice can be closed
        // without its button.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initView() {
        okButton = findViewById(R.id.tv_ok);
    }

    @Override
    public void initListener() {
        okButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {

    }
}
