/*
 * Hosts a two-segment tab bar that swaps the content area between the grab-order hall and the bid
 * hall fragments. onCreate binds the views, sets the title and tab labels, registers the tab
 * listener, then shows the first tab's fragment. Each selection builds a new fragment instance and
 * replaces whatever fl_content holds, so fragment state is not kept across switches.
 */
package com.galranex.scmc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.fragment.bidcenter.BidHallFrag;
import com.galranex.scmc.fragment.bidcenter.GrabHallFrag;

import java.util.ArrayList;

/**
 * 交易大厅
 * 在{@link GrabHallFrag}与{@link BidHallFrag}之间切换内容
 */
public class TradingHallActivity extends BaseActivity{

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;

    private ArrayList<Fragment> frags = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_hall);
        ButterKnife.bind(this);
        tvTitle.setText("交易大厅");
        tabLayout.setTabData(new String[]{"抢单大厅", "竞价大厅"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(position);
            }

            // Reselecting the current tab does nothing, so the shown fragment is not rebuilt.
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Fills the content area for the first tab at start, so the area is not empty before any
        // tab is tapped.
        switchFragment(0);
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Position 1 maps to BidHallFrag with argument "1"; position 0 and any other position map to
     * GrabHallFrag with argument "0".
     */
    private void switchFragment(int position) {
        switch (position) {
            case 0:
                replaceFrag(GrabHallFrag.getInstance("0"));
                break;
            case 1:
                replaceFrag(BidHallFrag.getInstance("1"));
                break;
            default:
                replaceFrag(GrabHallFrag.getInstance("0"));
                break;
        }
    }

    public void replaceFrag(Fragment fragment) {
        // The replace runs synchronously and does not throw if the activity's state has already
        // been saved, but the change may then be lost when that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNowAllowingStateLoss();
    }
}
