/*
 * Full-screen loading dialog on a black background with an optional text line under an indicator.
 * In onCreate it inflates either a progress-bar stub or an animated vector drawable stub,
 * depending on the system widget style. The animated vector drawable path registers a callback
 * that restarts the drawable each time it ends while the dialog shows. show starts the drawable,
 * dismiss stops it, and loadingText must be set before onCreate runs for the text to appear.
 */
package com.heytap.wearable.support.widget;

import android.app.Dialog;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

public class HeyLoadingDialog extends Dialog {
    public String loadingText;
    public TextView loadingTextView;
    public AnimatedVectorDrawable loadingAnimation;

    @Override
    public void dismiss() {
        // Stops the animation after the window is dismissed. Once isShowing is false, the end
        // callback no longer restarts it.
        super.dismiss();
        if (loadingAnimation != null){
            loadingAnimation.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hey_loading_view_layout_center);
        // Passing 0 turns off the window's enter and exit animations.
        getWindow().setWindowAnimations(0);
        // Returns true for every touch that reaches the content view, marking it handled there.
        getWindow().getDecorView().findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        getWindow().setBackgroundDrawableResource(R.color.black);
        loadingTextView = findViewById(R.id.tv_loading);
        // In system style only the progress-bar stub is inflated and loadingAnimation stays null,
        // so show and dismiss skip the animation calls.
        if (HeyWidgetUtils.isSystemWidgetStyle(getContext())) {
            ViewStub viewStub = findViewById(R.id.progressbar_viewstub);
            viewStub.inflate();
        } else {
            ViewStub viewStub = findViewById(R.id.hey_loading_viewstub);
            viewStub.inflate();
            ImageView imageView = findViewById(R.id.lav);
            // The ImageView's drawable must be an AnimatedVectorDrawable, or this cast throws
            // ClassCastException.
            loadingAnimation = (AnimatedVectorDrawable) imageView.getDrawable();
            if (loadingAnimation != null) {
                // Restarts the drawable each time it ends while the dialog shows, so the animation
                // loops until dismiss stops it.
                loadingAnimation.registerAnimationCallback(new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        if (loadingAnimation != null && isShowing()){
                            loadingAnimation.start();
                        }
                    }
                });
            }
        }
        // Null or empty text hides the text view with GONE, so it takes no layout space.
        if (TextUtils.isEmpty(loadingText)){
            loadingTextView.setVisibility(View.GONE);
        }else {
            loadingTextView.setText(loadingText);
        }
    }

    @Override
    public void show() {
        // On the first show, Dialog runs onCreate inside super.show, so loadingAnimation is
        // already assigned when the next check runs.
        super.show();
        if (loadingAnimation != null){
            loadingAnimation.start();
        }
    }

    protected HeyLoadingDialog() {
        super(null);
    }
}
