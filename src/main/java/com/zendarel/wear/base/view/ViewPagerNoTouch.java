/*
 * A ViewPager whose touch handlers return false, so it never claims or consumes touches and
 * swiping never changes the page; pages move only through calls such as setCurrentItem.
 */
package com.zendarel.wear.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerNoTouch extends ViewPager {
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public ViewPagerNoTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
