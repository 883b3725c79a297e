/*
 * Shows an image view clipped to an oval that fills the view's bounds. Every time a drawable is
 * set, it installs an outline provider and turns on outline clipping.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class HeyRoundImageAntiAlias extends ImageView {
    public HeyRoundImageAntiAlias(Context context, AttributeSet attributeSet) {
        super(context , attributeSet);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The outline is read from getWidth and getHeight each time it is requested, so the oval
        // follows the view's current size. For a square view the oval is a circle.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0,0, getWidth(), getHeight());
            }
        });
        setClipToOutline(true);
    }
}
