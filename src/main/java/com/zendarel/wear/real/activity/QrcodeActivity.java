/*
 * Shows a full-screen image whose drawable resource id arrives in the intent. onNewIntent swaps in
 * the new intent and recreates the activity, so onCreate reads the new id.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zendarel.wear.R;
import com.zendarel.wear.base.base.BaseActivity;

public class QrcodeActivity extends BaseActivity {

    public static void start(Activity activity, int resId) {
        Intent intent = new Intent(activity, QrcodeActivity.class);
        // The resource id travels as an int extra under "data".
        intent.putExtra("data", resId);
        activity.startActivity(intent);
    }


    public ImageView qrCodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);

        qrCodeView = findViewById(R.id.iv_qr_code);

        // Defaults to 0 when the extra is missing; setBackgroundResource(0) then leaves no
        // background.
        int imageResId = getIntent().getIntExtra("data", 0);

        qrCodeView.setBackgroundResource(imageResId);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before recreate so that the rebuilt activity's getIntent returns the
        // new id.
        setIntent(intent);
        recreate();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {

        }
    }
}
