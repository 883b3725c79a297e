/*
 * Attaches an optional icon to each of an AlertDialog's positive, neutral and negative buttons,
 * drawn at the button's start. Each icon is either an explicit Drawable or a resource id loaded
 * through the held Resources and Theme. DialogBuilder creates the dialog, applies the icons, and
 * then gives the positive and negative buttons a small left margin. Icons can be applied only once
 * the dialog's buttons exist.
 */
package com.heytap.wearable.support.widget;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class WearableDialogHelper {

    //icon
    @DrawableRes
    public int positiveIconRes;
    @Nullable
    public Drawable positiveDrawable;
    @DrawableRes
    public int neutralIconRes;
    @Nullable
    public Drawable neutralDrawable;
    @DrawableRes
    public int negativeIconRes;
    @Nullable
    public Drawable negativeDrawable;

    @VisibleForTesting
    public Resources resources;
    @VisibleForTesting
    public Resources.Theme theme;

    /**
     * An explicit drawable wins. A resource id is loaded only when the drawable is null and the id
     * is nonzero, so (null, 0) returns null, and that loading case needs resources to be set.
     */
    @VisibleForTesting
    public Drawable resolveDrawable(@Nullable Drawable drawable, @DrawableRes int iconRes) {
        if (drawable == null && iconRes != 0) {
            return resources.getDrawable(iconRes, theme);
        }
        return drawable;
    }

    @Nullable
    public Drawable getPositiveDrawable() {
        return resolveDrawable(positiveDrawable, positiveIconRes);
    }

    @Nullable
    public Drawable getNeutralDrawable() {
        return resolveDrawable(neutralDrawable, neutralIconRes);
    }

    @Nullable
    public Drawable getNegativeDrawable() {
        return resolveDrawable(negativeDrawable, negativeIconRes);
    }

    public void applyButtonIcons(@NonNull AlertDialog dialog) {
        setButtonDrawable(dialog.getButton(AlertDialog.BUTTON_POSITIVE), getPositiveDrawable());
        setButtonDrawable(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), getNegativeDrawable());
        setButtonDrawable(dialog.getButton(AlertDialog.BUTTON_NEUTRAL), getNeutralDrawable());
    }

    @VisibleForTesting
    public void setButtonDrawable(@Nullable Button button, @Nullable Drawable drawable) {
        if (button != null) {
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            button.setAllCaps(false);
        } else {
            if (drawable != null) {
                Log.w("WearableDialogHelper",
                        "non-null drawable used with missing button, did you call AlertDialog.create()?");
            }
        }
    }

    public static class DialogBuilder extends AlertDialog.Builder {
        public WearableDialogHelper helper;

        @Override
        public AlertDialog create() {
            AlertDialog dialog = super.create();
            // Building the dialog's content here lets getButton return the buttons, so the icons
            // that follow can be applied.
            dialog.create();
            helper.applyButtonIcons(dialog);
            // Expects both positive and negative buttons to exist inside a LinearLayout, and gives
            // each a left margin of 3 pixels.
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            LinearLayout.LayoutParams positiveParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            positiveParams.setMargins(3, 0, 0, 0);
            positiveButton.setLayoutParams(positiveParams);
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            LinearLayout.LayoutParams negativeParams = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
            negativeParams.setMargins(3, 0, 0, 0);
            negativeButton.setLayoutParams(negativeParams);
            return dialog;
        }

        @Override
        public AlertDialog show() {
            // Goes through the overridden create, so icons and margins are set before the dialog
            // shows.
            AlertDialog alertDialog = create();
            alertDialog.show();
            return alertDialog;
        }

        protected DialogBuilder() {
            super(null);
        }
    }
}
