/*
 * Supplies the pages of a ViewPager whose page count is fixed when the adapter is built, choosing
 * the fragment type for each page from its position and that count.
 */
package com.belvavia.buyer.adapter_page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvavia.buyer.fragment.RecommendListFragment;
import com.belvavia.buyer.fragment.RecommendListFragment_ZHiPai;

/**
 * 小编推荐页面。With 2 pages, page 0 is the direct-auction list and page 1 the recommended cars;
 * with 1 page only the recommended cars are shown.
 */
public class RecommendPageAdapter extends FragmentPagerAdapter {

    private int count;

    public RecommendPageAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Only the first page shows the loading dialog.
        if (count == 2 && position == 0) {
            fragment = RecommendListFragment_ZHiPai.getInstance(true);
        } else {
            fragment = RecommendListFragment.getInstance(position == 0);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

}
