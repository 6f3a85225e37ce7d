/*
 * Shows a TU code, an optional wharf name and an optional QR code for a forklift driver to scan,
 * and opens the TU detail screen when the TU code is tapped. getInstance packs the three strings
 * into arguments, and onCreateView inflates the layout and binds its views. onViewCreated then
 * reads the bundle, fills or hides each row and caches tuCode for the click handler. Subclasses
 * reuse the layout by passing null for the parts they do not show, and they adjust tvTip after
 * calling super.onViewCreated.
 */
package com.galranex.scmc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galranex.scmc.R;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.base.BaseFragment;

/**
 * 叉车作业：给叉车工扫的二维码与作业码头
 */
public class ForkliftWork1Frag extends BaseFragment {
    @BindView(R.id.tv_tu_code)
    TextView tvTuCode;
    @BindView(R.id.tv_wharf)
    TextView tvWharf;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * Kept from onCreateView so that onDestroyView can release exactly the views bound for this
     * inflation.
     */
    Unbinder unbinder;
    private String tuCode;

    public static ForkliftWork1Frag getInstance(String tuCode, String qrCodeString, String wharfName) {
        ForkliftWork1Frag frag = new ForkliftWork1Frag();
        frag.setArguments(arguments(tuCode, qrCodeString, wharfName));
        return frag;
    }

    /**
     * Protected so every subclass stores the same three keys. Null values are stored as well and
     * read back as null.
     */
    protected static Bundle arguments(String tuCode, String qrCodeString, String wharfName) {
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("qrCodeString", qrCodeString);
        bundle.putString("wharfName", wharfName);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_forklift_work, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        tuCode = bundle.getString("tuCode");
        tvTuCode.setText("TU:" + tuCode);
        String wharfName = bundle.getString("wharfName");
        // TextUtils.isEmpty treats null and "" alike, so either one hides the wharf row instead of
        // showing a bare label.
        if (TextUtils.isEmpty(wharfName)) {
            tvWharf.setVisibility(View.GONE);
        } else {
            tvWharf.setText("作业码头：" + wharfName);
        }
        String qrCode = bundle.getString("qrCodeString");
        // creteQrBitmap is skipped for an empty code. A null result is handled the same way: the
        // image is hidden and tvTip keeps the layout's text.
        Bitmap bitmap = TextUtils.isEmpty(qrCode) ? null : creteQrBitmap(qrCode);
        if (bitmap == null) {
            ivQrCode.setVisibility(View.GONE);
        } else {
            tvTip.setText("请叉车工扫二维码开始作业");
            ivQrCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_tu_code)
    public void onViewClicked() {
        // Uses the tuCode cached in onViewCreated, so the tap opens the same TU that is shown on
        // screen.
        Intent intent = new Intent(context, TuAcceptActivity.class);
        intent.putExtra("tuCode", tuCode);
        rightIn(intent);
    }
}
