/*
 * Supplies a two-page fragment pager. Position 0 gets a LuBaoBiTabListFragment_tab created with
 * argument 1, and every other position gets one created with argument 2. getCount fixes the page
 * count at 2, so only positions 0 and 1 are ever requested.
 */
package com.belvavia.buyer.adapter_page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvavia.buyer.fragment.LuBaoBiTabListFragment_tab;

public class LuBaoBiRecordPageAdapter extends FragmentPagerAdapter {


    public LuBaoBiRecordPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0){
            fragment = LuBaoBiTabListFragment_tab.getInstance(1);
        }else {
            fragment = LuBaoBiTabListFragment_tab.getInstance(2);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
