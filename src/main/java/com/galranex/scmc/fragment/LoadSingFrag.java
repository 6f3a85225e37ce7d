/*
 * Shows a sign-in screen for arriving at a site: the TU code, the site name, a QR code of the TU
 * code and, when the flag is "Y", a bar code of it, plus a row that starts navigation to the
 * site's coordinates. Arguments are copied into fields in onCreate, before any view exists;
 * onViewCreated then fills the bound views. Tapping the TU code opens its detail screen, and
 * tapping the bar code opens a bar-code screen for the same TU. Subclasses change the bundle
 * through arguments and reword tvTip after super.onViewCreated.
 */
package com.galranex.scmc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galranex.scmc.R;
import com.galranex.scmc.activity.LoadBarCodeActivity;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.utils.BaiDuLocaltionHelp;
import com.galranex.scmc.utils.LogUtil;

/**
 * 到厂签到：门岗扫TU二维码签到（标志为 "Y" 时也显示条形码），可导航到工厂
 */
public class LoadSingFrag extends BaseFragment {
    @BindView(R.id.tv_tu_code)
    TextView tvTuCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.r_navi)
    RelativeLayout rNavi;
    Unbinder unbinder;
    /**
     * Copied from the arguments in onCreate. lat and lng stay strings and are passed unparsed to
     * the navigation helper.
     */
    private String tuCode;
    private String lat;
    private String lng;
    private String showBarCode;

    public static LoadSingFrag getInstance(String tuCode, String process, String sourceCode, String sourceName,
                                           String lat, String lng, String showBarCode) {
        LoadSingFrag frag = new LoadSingFrag();
        frag.setArguments(arguments(tuCode, process, sourceCode, sourceName, lat, lng, showBarCode));
        return frag;
    }

    /**
     * Shared by the sign-in subclasses. They put their own site code and name into the source
     * slots and may add extra keys to the returned bundle afterwards.
     */
    protected static Bundle arguments(String tuCode, String process, String sourceCode, String sourceName,
                                      String lat, String lng, String showBarCode) {
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("process", process);
        bundle.putString("sourceCode", sourceCode);
        bundle.putString("sourceName", sourceName);
        bundle.putString("lat", lat);
        bundle.putString("lng", lng);
        bundle.putString("showBarCode", showBarCode);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tuCode = bundle.getString("tuCode");
        lat = bundle.getString("lat");
        lng = bundle.getString("lng");
        showBarCode = bundle.getString("showBarCode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_sign, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuCode.setText("TU:" + tuCode);
        tvAddress.setText(getArguments().getString("sourceName"));
        // A null bitmap leaves the QR image view as the layout defines it.
        Bitmap bitmap = creteQrBitmap(tuCode);
        if (bitmap != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
        // Hidden first, so the bar code appears only when the flag equals "Y" exactly and
        // generation succeeds. A null flag is safe because equals is called on the literal. If
        // CreateOneDCode throws, the failure is only logged and the view stays hidden.
        ivBarCode.setVisibility(View.GONE);
        if ("Y".equals(showBarCode)) {
            try {
                ivBarCode.setImageBitmap(CreateOneDCode(tuCode));
                ivBarCode.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                LogUtil.d("生成一维码失败");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_tu_code, R.id.r_navi})
    public void onViewClicked(View view) {
        // One handler serves two views, so it dispatches on the id of the tapped view.
        switch (view.getId()) {
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            case R.id.r_navi:
                // A new helper is created on each tap and given the host activity and the site's
                // string coordinates.
                new BaiDuLocaltionHelp().startGetLocation(getActivity(), lat, lng);
                break;
        }
    }

    @OnClick(R.id.iv_bar_code)
    public void onBarCodeClicked(View view) {
        // Reachable only while the bar code is visible. Unlike the TU-code tap, it uses plain
        // startActivity rather than the inherited rightIn.
        Intent intent = new Intent(context, LoadBarCodeActivity.class);
        intent.putExtra("tuCode", tuCode);
        startActivity(intent);
    }
}
