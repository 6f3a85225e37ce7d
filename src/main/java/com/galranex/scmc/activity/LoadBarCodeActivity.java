/*
 * Shows the TU code from the "tuCode" extra as the title, and below it a large barcode image
 * produced from that code by BaseFragment.CreateBigOneDCode. The back arrow closes the screen.
 */
package com.galranex.scmc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.base.BaseFragment;
import com.google.zxing.WriterException;

/**
 * TU的大号条形码（CODE_39）
 */
public class LoadBarCodeActivity extends BaseActivity {

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_bar_code);
        ButterKnife.bind(this);
        // A missing extra gives null, which the concatenation below renders as "TU:null".
        String tuCode = getIntent().getStringExtra("tuCode");
        tvTitle.setText("TU:" + tuCode);
        // An encoding failure, including an IllegalArgumentException for content the encoder
        // rejects, leaves the image empty and shows a toast instead of ending the activity.
        try {
            ivBarCode.setImageBitmap(BaseFragment.CreateBigOneDCode(tuCode));
        } catch (WriterException | IllegalArgumentException e) {
            showToast("生成一维码失败");
        }
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked() {
        onBackPressed();
    }
}
