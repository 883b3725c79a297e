/*
 * Hosts the player as a two-page pager, with FragmentPlaying at index 0 and FragmentMenu at index
 * 1, and two dot images showing the current page. The clickPlay extra, read at setup and on each
 * new intent, makes a new launch jump back to the player page.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;
import com.zendarel.wear.real.fragment.FragmentMenu;
import com.zendarel.wear.real.fragment.FragmentPlaying;

public class ActivityPlaying extends CommonActivity {
    public ViewPager viewPager;
    public ImageView indicatorOne, indicatorTwo;
    public boolean clickPlay = false;

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initToolbar() {
        viewPager = findViewById(R.id.vp_content);
        indicatorOne = findViewById(R.id.iv_circle_1);
        indicatorTwo = findViewById(R.id.iv_circle_2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playing;
    }

    @Override
    public void loadData() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes.
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Page 0 gives the first dot the gray image and the second dot the black one; any other page
     * swaps them.
     */
    public final void setIndicator(int position) {
        indicatorOne.setImageResource(position == 0 ? R.mipmap.ic_circle_gray : R.mipmap.ic_circle_black);
        indicatorTwo.setImageResource(position == 0 ? R.mipmap.ic_circle_black : R.mipmap.ic_circle_gray);
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initAdapter() {
        // Defaults to false when the extra is absent.
        clickPlay = getIntent().getBooleanExtra("clickPlay", false);
    }

    /**
     * The play flag travels as the clickPlay extra, which initAdapter and onNewIntent read.
     */
    public static void start(Activity activity, boolean play) {
        Intent intent = new Intent(activity, ActivityPlaying.class);
        intent.putExtra("clickPlay", play);
        activity.startActivity(intent);
    }

    @Override
    public void initState() {
        // The adapter is created once; later calls only reset to the first page and its indicator.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public void finishUpdate(ViewGroup viewGroup) {
                    // Any Throwable thrown while the base class commits fragment changes is caught
                    // and dropped here.
                    try {
                        super.finishUpdate(viewGroup);
                    } catch (Throwable th) {
                    }
                }

                @Override
                public Fragment getItem(int position) {
                    switch (position) {
                        case 0:
                            return new FragmentPlaying();
                        case 1:
                            return new FragmentMenu();
                    }
                    // Not reached while getCount returns 2.
                    return null;
                }
            });
        }
        viewPager.setCurrentItem(0);
        setIndicator(0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored for the new intent; only a true value moves the pager back to the player page,
        // and a false one leaves the current page.
        clickPlay = intent.getBooleanExtra("clickPlay", false);
        if (clickPlay) viewPager.setCurrentItem(0);
    }
}
