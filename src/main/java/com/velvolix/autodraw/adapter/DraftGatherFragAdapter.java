package com.velvolix.autodraw.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvolix.autodraw.fragment.DraftActivityImage;
import com.velvolix.autodraw.fragment.DraftActivityVideo;
import com.velvolix.autodraw.fragment.DraftBaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-page pager: images at position 0, videos at position 1.
 */
public class DraftGatherFragAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the fragment of each position, created by getItem or restored by the pager; a page
     * that was never instantiated yields null.
     */
    private Map<Integer, Fragment> mPageReferenceMap = new HashMap<>();
    /**
     * Indexed by position, so its length must match getCount.
     */
    String[] title = {"图片", "视频"};

    public DraftGatherFragAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getCurrFragment(int position) {
        return mPageReferenceMap.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null; getCount keeps the pager to those two.
        DraftBaseFragment fragment = null;
        switch (position) {
            case 0: {
                fragment = new DraftActivityImage();
                mPageReferenceMap.put(0, fragment);
            }
            break;
            case 1: {
                fragment = new DraftActivityVideo();
                mPageReferenceMap.put(1, fragment);
            }
            break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page restored from saved state skips getItem, so it is recorded here too.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mPageReferenceMap.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
