/*
 * Shows a privacy and user agreement, either as a dialog that remembers acceptance in shared
 * preferences or as a full page. showDialog checks the stored flag first. When the flag is set, it
 * calls the listener's onConfirm at once and shows nothing. Otherwise the positive button stores
 * the flag and then confirms, while the negative button only cancels and leaves the flag unset, so
 * the dialog appears again next time. Both the dialog and the page reuse the text from
 * buildAgreementText, whose two highlighted titles open QR-code pages.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.heytap.wearable.support.widget.HeyDialog;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.base.callback.OnComfirmListener;

@Deprecated
public class ActivityAgreement extends CommonActivity {

    public TextView tvContent, tvAgree, tvCancel;

    public static void showDialog(Activity activity, OnComfirmListener comfirmListener) {
        // SPUtils returns false for a key that was never stored, so on a first run the dialog is
        // shown.
        boolean isShowAgreement = SPUtils.getInstance().getBoolean("isShowAgreement");
        if (isShowAgreement) {
            if (comfirmListener != null) {
                comfirmListener.onConfirm("");
            }
            return;
        }
        HeyDialog.HeyBuilder heyBuilder = new HeyDialog.HeyBuilder(activity);
        heyBuilder.setContentType(2)
                .setTitle("隐私协议及\n用户协议说明")
                .setMessage(buildAgreementText(activity))
                .setButtonStyle(0)
                .setSummary("点击“同意”扫码登录")
                .setNegativeButton("拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (comfirmListener != null) {
                            comfirmListener.onCancel();
                        }
                    }
                })
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is stored before the listener is notified, so any later
                        // showDialog call goes straight to onConfirm; declining never stores it.
                        markAgreementShown();
                        if (comfirmListener != null) {
                            comfirmListener.onConfirm("");
                        }
                    }
                });
        HeyDialog dialog = heyBuilder.create();
        dialog.show();
    }

    public static void markAgreementShown() {
        SPUtils.getInstance().put("isShowAgreement", true);
    }

    /**
     * Builds white text with two blue clickable spans, each starting QrcodeActivity with a
     * different drawable. The spans only respond to taps when the TextView holding them has a
     * LinkMovementMethod, as initState sets for the page.
     */
    public static SpannableStringBuilder buildAgreementText(Activity activity) {
        return new SpanUtils()
                .append("请您在使用咪咕音乐产品服务前，仔细阅读并了解")
                .setForegroundColor(Color.WHITE)
                .append("《隐私协议》")
                .setForegroundColor(Color.parseColor("#0076F6"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        QrcodeActivity.start(activity, R.drawable.ic_qr_secret);
                    }
                })
                .append("及")
                .setForegroundColor(Color.WHITE)
                .append("《用户协议》")
                .setForegroundColor(Color.parseColor("#0076F6"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        QrcodeActivity.start(activity, R.drawable.ic_qr_user);
                    }
                })
                .append("，点击“同意”代表您已同意协议内容。您可点击协议查看协议详情，请知晓！")
                .setForegroundColor(Color.WHITE)
                .create();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivityAgreement.class);
        activity.startActivity(intent);
    }


    @Override
    public void initToolbar() {
        tvContent = findViewById(R.id.tv_content);
        tvAgree = findViewById(R.id.tv_agree);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void loadData() {
        // The activity itself is the listener for both buttons, and onViewClick tells them apart
        // by view id.
        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initState() {
        tvContent.setText(buildAgreementText(this));
        // Without this movement method the two clickable spans in the text would ignore taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Agree opens login and then falls into the cancel case, so the page closes either
            // way; unlike the dialog's positive button, this path stores no flag.
            case R.id.tv_agree:
                ActivityLogin.start(this);
                // falls through: both buttons close the page
            case R.id.tv_cancel:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
