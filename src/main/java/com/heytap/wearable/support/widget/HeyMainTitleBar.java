/*
 * Title bar that inflates a layout holding a title TextView, with an optional TextClock kept in a
 * ViewStub. The constructor reads the text and the show-clock flag from XML attributes, sets
 * horizontal padding from a dimension resource, and inflates the clock at once when the flag is
 * set. Later, setTextClockVisible can inflate the clock on demand or toggle its visibility.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.wearable.R;

public class HeyMainTitleBar extends LinearLayout {
    public String text;
    public boolean showClock;
    public TextView mainTextView;
    public TextClock clockView;

    public HeyMainTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads and recycles the attributes before inflating, so the text is ready when the
        // TextView is found.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeyMainTitleBar, 0, 0);
        text = typedArray.getString(R.styleable.HeyMainTitleBar_heyText);
        showClock = typedArray.getBoolean(R.styleable.HeyMainTitleBar_heyShowClock, false);
        typedArray.recycle();

        // Inflates the layout into this LinearLayout as its parent, so findViewById below searches
        // the inflated children.
        inflate(context, R.layout.hey_default_title_bar, this);
        int contentPadding = context.getResources().getDimensionPixelSize(R.dimen.hey_content_horizontal_distance);
        mainTextView = findViewById(R.id.main_text);
        mainTextView.setText(text);
        setPadding(contentPadding, 0, contentPadding, 0);
        if (showClock) {
            int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.hey_title_clock_paddingtop);
            ViewStub clockStub = findViewById(R.id.clock_stub);
            // The stub's inflate returns the TextClock that replaces it, and clockView keeps that
            // reference for later visibility changes.
            clockView = (TextClock) clockStub.inflate();
            clockView.setPadding(0, paddingTop, 0, 0);
            clockView.setTypeface(Typeface.create(
                    "sys-sans-en", Typeface.BOLD));
        }
    }

    public TextView getTitleTextView(){
        return mainTextView;
    }

    public void setTextClockVisible(boolean visible) {
        // The null check keeps the stub to a single inflate, because a ViewStub leaves the
        // hierarchy once inflated. Asking to hide a clock that was never created does nothing.
        if (clockView == null) {
            if (!visible) {
                return;
            }
            int paddingTop = getContext().getResources().getDimensionPixelSize(R.dimen.hey_title_clock_paddingtop);
            ViewStub clockStub = findViewById(R.id.clock_stub);
            clockView = (TextClock)clockStub.inflate();
            clockView.setPadding(0, paddingTop, 0, 0);
            clockView.setTypeface(Typeface.create(
                    "sys-sans-en", Typeface.BOLD));
            return;
        }
        // After inflation, hiding uses GONE, so the clock takes no layout space.
        clockView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        mainTextView.setText(title);
    }
}
