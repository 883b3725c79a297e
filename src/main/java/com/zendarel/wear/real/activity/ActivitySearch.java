/*
 * Takes a search term and opens ActivitySearchResult with it, either from the keyboard's search
 * action or from the search button; both paths use the same startSearch call.
 */
package com.zendarel.wear.real.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.zendarel.wear.R;
import com.zendarel.wear.base.base.CommonActivity;

public class ActivitySearch extends CommonActivity {
    public EditText searchInput;
    public HeyBackTitleBar titleBar;
    public TextView searchButton;

    @Override
    public void onViewClick(View view) {
        // The button passes the text as typed, with no empty check, unlike the keyboard path.
        if (view.getId() == R.id.tv_search) {
            ActivitySearchResult.startSearch(ActivitySearch.this, searchInput.getText().toString());
        }
    }

    @Override
    public void loadData() {
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action with non-empty text is consumed; other actions and
                // empty input return false, so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = searchInput.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        search(text);
                        return true;
                    }
                }
                return false;
            }
        });
        // The activity itself is the click listener, so button taps arrive in onViewClick.
        searchButton.setOnClickListener(this);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivitySearch.class);
        activity.startActivity(intent);
    }

    /**
     * Used by the keyboard path.
     */
    public final void search(String name) {
        ActivitySearchResult.startSearch(this, name);
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initState() {
        titleBar.setTitle("搜索");
    }

    @Override
    public void initToolbar() {
        searchInput = findViewById(R.id.et_search);
        titleBar = findViewById(R.id.tv_back);
        searchButton = findViewById(R.id.tv_search);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
