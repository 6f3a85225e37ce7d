/*
 * Shows the leave-factory screen for one TU. It reads the TU code and process code from its
 * arguments and shows them as text, draws a QR code and a one-dimensional bar code from the TU
 * code, and opens other activities when clicked. Create it with getInstance, because onCreate
 * reads both values from the argument bundle. View fields are usable only between ButterKnife.bind
 * in onCreateView and unbind in onDestroyView.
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

/**
 * 装货/卸货离厂
 */
public class LoadLeaveFactoryFrag extends BaseFragment {

    @BindView(R.id.tv_tu_code)
    TextView tvTuNum;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    Unbinder unbinder;
    private String tuCode,process;

    /**
     * Arguments go in a Bundle so they come back with the fragment when the system re-creates it.
     */
    public static LoadLeaveFactoryFrag getInstance(String tuCode,String process) {
        LoadLeaveFactoryFrag instance = new LoadLeaveFactoryFrag();
        Bundle args = new Bundle();
        args.putString("tuCode", tuCode);
        args.putString("process", process);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tuCode = bundle.getString("tuCode");
        process = bundle.getString("process");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_leave_factory, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTuNum.setText("TU:" + tuCode);
        // Only the codes "150" and "184" set a tip. Any other code leaves the tip text from the
        // layout.
        if(process.equals("150")){
            tvTip.setText("请到门岗处扫二维码,装货离厂");
        }else if(process.equals("184")){
            tvTip.setText("请到门岗处扫二维码,卸货离厂");
        }

        // The QR image is set only when the helper returns a bitmap, so on null the image view
        // keeps its layout content.
        Bitmap bitmap = creteQrBitmap(tuCode);
        if (bitmap != null) ivQrCode.setImageBitmap(bitmap);
        // If drawing the bar code throws, the failure is logged and the image is left as it was,
        // so the screen still opens.
        try {
            Bitmap bit = CreateOneDCode(tuCode);
            if (bit != null) ivBarCode.setImageBitmap(bit);
        }catch (Exception e){
            LogUtil.d("生成一维码失败");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view on the back stack, so unbinding here clears the view
        // fields and click listeners.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_tu_code)
    public void onViewClicked(View view) {
        // Only the TU code view is bound to this handler, so the default branch only logs an
        // unexpected id.
        switch (view.getId()) {
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            default:
                LogUtil.d("id=" + view.getId());
                break;
        }
    }
    @OnClick(R.id.iv_bar_code)
    public void onBarCodeClicked(View view) {
        // Opens LoadBarCodeActivity with the same TU code through plain startActivity, not rightIn
        // as used for the TU details.
        Intent registeIntent = new Intent(context, LoadBarCodeActivity.class);
        registeIntent.putExtra("tuCode", tuCode);
        startActivity(registeIntent);
    }

}
