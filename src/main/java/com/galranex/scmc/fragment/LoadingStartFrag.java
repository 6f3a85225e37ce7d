/*
 * Shows the TU code and the loading source name and lets the driver report the start of loading.
 * The arguments from getInstance are read in onCreateView, before onViewCreated fills the two text
 * views. Tapping start posts a driverProcessOperation request with the driver phone, TU code,
 * process and source code, and no file. A successful reply goes to the inherited toNext, while a
 * failure only shows the returned message. The TU code opens TuAcceptActivity, and the navigation
 * button hands lat and lng to the location helper.
 */
package com.galranex.scmc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.galranex.scmc.utils.BaiDuLocaltionHelp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开始装货
 */

public class LoadingStartFrag extends BaseFragment {

    @BindView(R.id.tv_tu_code)
    TextView tvTuNum;
    @BindView(R.id.tv_start_loading)
    TextView tvStartLoading;
    @BindView(R.id.tv_address)
    TextView tvTAddrss;
    @BindView(R.id.r_navi)
    RelativeLayout r_navi;
    Unbinder unbinder;
    /**
     * Filled in onCreateView, so they stay null until the view has been created.
     */
    private String tuCode;
    private String process;
    private String sourceCode;
    private String lat;
    private String lng;
    private String sourceName;

    /**
     * Every parameter is a String, so a swapped argument compiles. Callers must pass sourceCode
     * before lat and lng, and sourceName last.
     */
    public static LoadingStartFrag getInstance(String tuCode, String process,String sourceCode,String lat,String lng,String sourceName) {
        LoadingStartFrag f = new LoadingStartFrag();
        Bundle args = new Bundle();
        args.putString("tuCode", tuCode);
        args.putString("process", process);
        args.putString("lat", lat);
        args.putString("lng", lng);
        args.putString("sourceCode", sourceCode);
        args.putString("sourceName", sourceName);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_start_loading, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs the arguments set by getInstance. A fragment built any other way has none and
        // fails here.
        Bundle arguments = getArguments();
        tuCode = arguments.getString("tuCode");
        process = arguments.getString("process");
        sourceCode = arguments.getString("sourceCode");
        lat=arguments.getString("lat");
        lng=arguments.getString("lng");
        sourceName=arguments.getString("sourceName");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuNum.setText("TU:" + tuCode);
        tvTAddrss.setText(sourceName);
    }

    @OnClick({R.id.tv_start_loading, R.id.tv_tu_code, R.id.r_navi})
    public void onViewClicked(View view) {
        // There is no default branch, so an id not listed is ignored without logging.
        switch (view.getId()) {
            case R.id.tv_start_loading:
                postStartLoading();
                break;
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            case R.id.r_navi:
                new BaiDuLocaltionHelp().startGetLocation(getActivity(),lat,lng);
                break;
        }
    }

    /**
     * The request is sent on every tap, with no guard against a second tap while one is still
     * pending, apart from the listener's debounce.
     */
    private void postStartLoading() {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        map.put("tuCode", tuCode);
        map.put("process", process);
        map.put("sourceCode", sourceCode);
        // This call passes false and no file, unlike the photo upload in LoadStartCameraFrag.
        HttpUtil.getData(context, "driverVehicleService", "driverProcessOperation", map, IntransitionInfo.class,false, new HttpCallBack<IntransitionInfo>() {
            @Override
            public void onFail(String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(List<IntransitionInfo> list) {
                toNext(list);

            }
        });
    }
}
