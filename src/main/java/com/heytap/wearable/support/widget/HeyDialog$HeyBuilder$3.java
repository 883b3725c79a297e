package com.heytap.wearable.support.widget;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Run after layout, when getLineCount is meaningful; before layout TextView reports 0 lines.
 */
public class HeyDialog$HeyBuilder$3 implements Runnable
{
    public final TextView textView;

    public HeyDialog$HeyBuilder$3(TextView textView)
    {
        this.textView = textView;
    }

    @Override
    public void run()
    {
        // A single-line message is centered.
        if (textView.getLineCount() == 1) {
            // 17 is Gravity.CENTER.
            textView.setGravity(17);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
