/*
 * Shows the TU code and the loading source name and lets the driver report that loading is
 * finished. The arguments are read in onCreateView, so onViewCreated can show them right after.
 * Tapping the complete button posts a driverProcessOperation request with the driver phone, TU
 * code and process. A successful reply goes to the inherited toNext, and a failure shows the
 * returned message. Tapping the TU code opens TuAcceptActivity with that code.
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
 * 装货完成
 */

public class LoadingcompletedFrag extends BaseFragment {
    @BindView(R.id.tv_tu_code)
    TextView tvTuNum;
    @BindView(R.id.tv_address)
    TextView tvTAddrss;
    @BindView(R.id.tv_completed_loading)
    TextView tvCompletedLoading;
    Unbinder unbinder;
    /**
     * Read from the arguments in onCreateView. Only tuCode and process are sent, while sourceName
     * is only shown.
     */
    private String tuCode;
    private String process;
    private String sourceName;

    /**
     * All three parameters are Strings, so their order matters: tuCode, then process, then
     * sourceName.
     */
    public static LoadingcompletedFrag getInstance(String tuCode, String process,String sourceName) {
        LoadingcompletedFrag f = new LoadingcompletedFrag();
        Bundle args = new Bundle();
        args.putString("tuCode", tuCode);
        args.putString("process", process);
        args.putString("sourceName", sourceName);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_completion_loading, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs the arguments set by getInstance, otherwise arguments is null and the next line
        // throws.
        Bundle arguments = getArguments();
        tuCode = arguments.getString("tuCode");
        process = arguments.getString("process");
        sourceName = arguments.getString("sourceName");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuNum.setText("TU:" + tuCode);
        tvTAddrss.setText(sourceName);
    }

    @OnClick({R.id.tv_completed_loading, R.id.tv_tu_code})
    public void onViewClicked(View view) {
        // Only two ids are handled, and there is no navigation button here. Other ids fall through
        // with no action.
        switch (view.getId()) {
            case R.id.tv_completed_loading:
                postcompleteLoading();
                break;
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
        }
    }

    /**
     * Unlike the start-loading request, no sourceCode is sent. The map holds only the phone, the
     * TU code and the process.
     */
    private void postcompleteLoading() {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        map.put("tuCode", tuCode);
        map.put("process", process);

        HttpUtil.getData(context, "driverVehicleService", "driverProcessOperation", map, IntransitionInfo.class,false, new HttpCallBack<IntransitionInfo>() {
            @Override
            public void onFail(String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(List<IntransitionInfo> list) {
                // The reply list goes unchanged to toNext, as in the other process fragments.
                toNext(list);

            }
        });
    }
}
