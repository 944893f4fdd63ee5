/*
 * A screen for saved works: a ViewPager with pages from DraftGatherFragAdapter under a top bar.
 * The bar's delete icon does not act by itself. It forwards to topRightOpt on the page currently
 * shown, and that page decides what delete mode means for it.
 */
package com.velvolix.autodraw.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.adapter.DraftGatherFragAdapter;
import com.velvolix.autodraw.fragment.DraftBaseFragment;

/**
 * My works: a pager over the saved pictures and the recorded videos. The top-right action
 * switches the shown page's delete mode.
 */
public class DraftGatherActivity extends BaseActivity {
    private ViewPager viewPager;
    private DraftGatherFragAdapter fragAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draft_gather_layout);
        findViewById(R.id.top_return).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.top_title)).setText(R.string.draft_title_str);
        ImageView topRight = findViewById(R.id.top_right_img);
        topRight.setImageResource(R.drawable.icon_delete);
        topRight.setVisibility(View.VISIBLE);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is tied to the page being shown at the moment of the click, not to the
                // page shown when the screen opened.
                topRightOpt();
            }
        });
        viewPager = findViewById(R.id.viewpager);
        fragAdapter = new DraftGatherFragAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragAdapter);
    }

    private void topRightOpt() {
        // The cast needs every page of the adapter to be a DraftBaseFragment. A null result, which
        // means no fragment for that position, makes the click do nothing.
        DraftBaseFragment fragment = (DraftBaseFragment) fragAdapter.getCurrFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.topRightOpt();
        }
    }
}
