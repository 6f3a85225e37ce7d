/*
 * Shows a fixed message screen: onCreate binds the views, then sets the title and a fixed bid
 * message, and the navigation icon closes the activity. Setting the text must follow binding,
 * because the text views are null until ButterKnife.bind fills them.
 */
package com.galranex.scmc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;

public class BidFailActivity extends AppCompatActivity {
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bid_info)
    TextView tvBidInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_fail);
        ButterKnife.bind(this);
        tvTitle.setText("消息");
        tvBidInfo.setText("竞价单号：123456789,感谢您的积极参与，期待您的再次参与，祝您下次竞价成功！！");
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked() {
        // Closes only this activity, so the previous screen in the back stack shows again.
        finish();
    }
}
