/*
 * Fragment that shows a TU code as text, a QR image and a one-dimensional bar code, all built from
 * the tuCode argument. getInstance puts the code in the arguments and onCreate reads it back.
 * onCreateView binds the views through ButterKnife and onViewCreated fills them, so the argument
 * must be set before the fragment is created. Tapping the code text or the bar code opens another
 * activity with the same tuCode.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galranex.scmc.R;
import com.galranex.scmc.activity.LoadBarCodeActivity;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.utils.LogUtil;

public class AdviseIntoFrag extends BaseFragment {
    @BindView(R.id.tv_tu_code) TextView tvTuNum;
    @BindView(R.id.iv_qr_code) ImageView ivQrCode;
    @BindView(R.id.iv_bar_code) ImageView ivBarCode;
    @BindView(R.id.tv_tip) TextView tvTip;
    Unbinder unbinder;
    private String tuCode;

    /**
     * Factory method; a fragment built with the plain constructor has no arguments, and onCreate
     * would then get null from getArguments().
     */
    public static AdviseIntoFrag getInstance(String tuCode) {
        AdviseIntoFrag frag = new AdviseIntoFrag();
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tuCode = getArguments().getString("tuCode");
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_advise_into, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuNum.setText("TU:" + tuCode);
        // A null QR bitmap leaves the image view as the layout defined it.
        Bitmap bitmap = creteQrBitmap(tuCode);
        if (bitmap != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
        // Bar code failures are caught and only logged, so a code that cannot be encoded still
        // shows the text and the QR image.
        try {
            bitmap = CreateOneDCode(tuCode);
            if (bitmap != null) {
                ivBarCode.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            LogUtil.d("生成一维码失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the binding throws if it is
        // unbound twice.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_tu_code)
    public void onViewClicked() {
        Intent intent = new Intent(context, TuAcceptActivity.class);
        intent.putExtra("tuCode", tuCode);
        rightIn(intent);
    }

    /**
     * Unlike the tap on the code text, this starts its activity with plain startActivity rather
     * than rightIn.
     */
    @OnClick(R.id.iv_bar_code)
    public void onBarCodeClicked(View view) {
        Intent intent = new Intent(context, LoadBarCodeActivity.class);
        intent.putExtra("tuCode", tuCode);
        startActivity(intent);
    }
}
