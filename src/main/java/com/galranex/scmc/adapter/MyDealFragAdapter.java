/*
 * Pager adapter for a tabbed page of BidFrag pages, one per title. The page count and each tab
 * label come from the titles array. getItem builds the page for a position from its index alone.
 */
package com.galranex.scmc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galranex.scmc.fragment.mydeal.BidFrag;

import java.util.List;

/*能接单vp的adapter*/
public class MyDealFragAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragList;
    private String[] titles;

    public MyDealFragAdapter(FragmentManager fragmentManager, List<Fragment> fragList, String[] titles) {
        super(fragmentManager);
        this.fragList = fragList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The position, from 0 to titles.length - 1, goes to BidFrag.getInstance;
        // FragmentPagerAdapter calls this only when the manager holds no fragment for that
        // position yet.
        return BidFrag.getInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
