/*
 * Fragment that shows the TU code and the source name, and whose completion text reports the
 * current step to the server. getInstance stores tuCode, process and sourceName as arguments.
 * onCreateView reads them after binding, before onViewCreated puts them on screen. A tap on the
 * completion text sends driverTel, tuCode and process through HttpUtil and hands the returned list
 * to toNext.
 */
package com.galranex.scmc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galranex.scmc.R;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.IntransitionInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送中的 配送完成界面
 */
public class DeliveryCompleteFrag extends BaseFragment {
    @BindView(R.id.tv_tu_code) TextView tvTuNum;
    @BindView(R.id.tv_address) TextView tvTAddrss;
    @BindView(R.id.tv_completed_delivery) TextView tvCompletedDelivery;
    Unbinder unbinder;
    private String tuCode;
    private String process;
    private String sourceName;

    public static DeliveryCompleteFrag getInstance(String tuCode, String process, String sourceName) {
        DeliveryCompleteFrag frag = new DeliveryCompleteFrag();
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("process", process);
        bundle.putString("sourceName", sourceName);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Arguments are read here rather than in onCreate; onViewCreated runs after this method and
     * needs them already set.
     */
    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_completed_delivery, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        tuCode = bundle.getString("tuCode");
        process = bundle.getString("process");
        sourceName = bundle.getString("sourceName");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuNum.setText("TU:" + tuCode);
        tvTAddrss.setText(sourceName);
    }

    /**
     * Both bound views share this handler and are told apart by id; ids other than these two do
     * nothing.
     */
    @OnClick({R.id.tv_tu_code, R.id.tv_completed_delivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            case R.id.tv_completed_delivery:
                postcompletedelivery();
                break;
        }
    }

    /**
     * Posts the current step for this TU. driverTel comes from the inherited phone field, and
     * process is the code passed to getInstance. A failure message is shown as a toast; on success
     * the returned list is passed to toNext.
     */
    private void postcompletedelivery() {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel" , phone);
        map.put("tuCode" , tuCode);
        map.put("process" , process);
        HttpUtil.getData(context, "driverVehicleService", "driverProcessOperation", map, IntransitionInfo.class, false, new HttpCallBack<IntransitionInfo>() {
            @Override public void onFail(String message) {
                showToast(message);
            }

            @Override public void onSuccess(List<IntransitionInfo> list) {
                toNext(list);
            }
        });
    }
}
