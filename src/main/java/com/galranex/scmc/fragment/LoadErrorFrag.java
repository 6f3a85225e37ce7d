/*
 * Shows a tappable error panel. Each tap asks the server for the driver's current transport order,
 * keyed by the phone value. A success passes the returned list to the inherited toNext; a failure
 * shows the server's message as a toast.
 */
package com.galranex.scmc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.IntransitionInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未知步骤：点击重新读取TU当前步骤
 */
public class LoadErrorFrag extends BaseFragment {
    @BindView(R.id.layout_load_error)
    LinearLayout layoutLoadError;
    Unbinder unbinder;

    /**
     * Takes no arguments; the request depends only on state inherited from the base class.
     */
    public static LoadErrorFrag getInstance() {
        return new LoadErrorFrag();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_error, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.layout_load_error)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>();
        // phone is not declared here, so it comes from BaseFragment. Its value is sent under the
        // driverTel key.
        map.put("driverTel", phone);
        // The service name, method name, parameter map and IntransitionInfo class are handed to
        // HttpUtil, which delivers the parsed list or a failure message to the callback below.
        HttpUtil.getData(context, "driverVehicleService", "driverTranspOrderInfo", map, IntransitionInfo.class, false, new HttpCallBack<IntransitionInfo>() {
            @Override
            public void onFail(String message) {
                // Only a toast is shown; the panel stays on screen, so the driver can tap again to
                // retry.
                showToast(message);
            }

            @Override
            public void onSuccess(List<IntransitionInfo> list) {
                // The whole list, even an empty one, is passed to the inherited toNext unchanged.
                toNext(list);
            }
        });
    }
}
