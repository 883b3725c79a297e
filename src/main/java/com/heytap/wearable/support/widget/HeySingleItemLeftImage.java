package com.heytap.wearable.support.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

public class HeySingleItemLeftImage extends HeySingleBaseItem {
    public HeyRoundImageAntiAlias leftImageView;
    public ImageView rightImageView;

    public ImageView getLeftImageView() {
        return this.leftImageView;
    }

    public ImageView getRightImageView() {
        return this.rightImageView;
    }

    /**
     * Each view is dimmed to 0.4 when disabled and restored to 1.0 when enabled. Null views are
     * skipped.
     */
    @Override
    public void setEnabled( boolean z ) {
        float f = 1.0f;
        super.setEnabled(z);
        HeyRoundImageAntiAlias heyRoundImageView = this.leftImageView;
        float f2 = 0.4f;
        if (heyRoundImageView != null) {
            if (z) {
                f2 = 1.0f;
            }
            heyRoundImageView.setAlpha(f2);
        }
        TextView contentTextView = getContentTextView();
        if (contentTextView != null) {
            contentTextView.setAlpha(z ? 1.0f : 0.4f);
        }
        ImageView imageView = this.rightImageView;
        if (imageView != null) {
            if (!z) {
                f = 0.4f;
            }
            imageView.setAlpha(f);
        }
    }

    /**
     * HeyRoundImageAntiAlias.setImageDrawable also installs the oval clip.
     */
    public void setLeftImageView(Drawable drawable) {
        this.leftImageView.setImageDrawable(drawable);
    }
}
