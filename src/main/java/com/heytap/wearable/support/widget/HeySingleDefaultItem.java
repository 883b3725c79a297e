/*
 * Row with a content text, a primary image and an optional minor image. setEnabled dims these
 * children together, and hasMinorImage decides whether the minor image takes part.
 */
package com.heytap.wearable.support.widget;

import android.widget.ImageView;

public class HeySingleDefaultItem extends HeySingleBaseItem {
    public boolean hasMinorImage;
    public ImageView minorImage;
    public ImageView primaryImage;

    public ImageView getMinorImage() {
        return this.minorImage;
    }

    public ImageView getPrimaryImage() {
        return this.primaryImage;
    }

    @Override
    public void setEnabled( boolean z ) {
        float f = 1.0f;
        super.setEnabled(z);
        if (z) {
            getContentTextView().setAlpha(1.0f);
            this.primaryImage.setAlpha(1.0f);
            if (!this.hasMinorImage) {
                return;
            }
        } else {
            getContentTextView().setAlpha(0.4f);
            this.primaryImage.setAlpha(0.4f);
            if (!this.hasMinorImage) {
                return;
            }
            f = 0.4f;
        }
        this.minorImage.setAlpha(f);
    }

    public void setTitle(String str) {
        getContentTextView().setText(str);
    }
}
