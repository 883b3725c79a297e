/*
 * Shows a centered toast whose view is inflated from a layout resource, with the given text placed
 * in a TextView inside it.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.wearable.R;

/**
 * Helper for creating a common toast style
 */
public class HeyToast extends Toast {

    public HeyToast(Context context) {
        super(context);
    }

    /**
     * Builds and shows a new toast on each call. The duration goes straight to Toast.setDuration,
     * so it takes Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        final Toast toast = new HeyToast(context);
        final LayoutInflater inflate =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so no container applies the root's layout params.
        View view = inflate.inflate(R.layout.hey_toast_layout, null);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView v = (TextView) view.findViewById(R.id.hey_tv_toast);
        v.setText(text);
        toast.show();
    }

}
