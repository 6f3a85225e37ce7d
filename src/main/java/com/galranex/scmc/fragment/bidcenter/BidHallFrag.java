/*
 * Bid hall screen: a ViewPager with a tab strip whose titles come from TITLES.
 */
package com.galranex.scmc.fragment.bidcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galranex.scmc.R;
import com.galranex.scmc.adapter.MyDealFragAdapter;
import com.galranex.scmc.base.BaseFragment;

import java.util.ArrayList;

/**
 * 竞价大厅：可投标、已投标、历史三页
 */
public class BidHallFrag extends BaseFragment {

    /**
     * Given to the adapter as page titles, which the TabLayout reads when it builds its tabs.
     */
    private static final String[] TITLES = {"可投标", "已投标", "历史"};

    public static BidHallFrag getInstance(String type) {
        BidHallFrag frag = new BidHallFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_bid_hall, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // The child fragment manager ties the pages to this fragment's lifecycle. The fragment
        // list passed in starts out empty.
        viewPager.setAdapter(new MyDealFragAdapter(getChildFragmentManager(), new ArrayList<Fragment>(), TITLES));
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        return view;
    }
}
