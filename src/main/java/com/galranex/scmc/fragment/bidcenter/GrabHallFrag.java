/*
 * Shows the grab-hall list for one type in a vertical RecyclerView. getInstance stores the type,
 * onCreateView attaches a GrabHallFragAdapter to the fragment's string list and calls getData, and
 * getData posts driverTel and type to transportOrderService/appGetGrabHallList through HttpUtil
 * with no progress dialog. A good reply refills the list and refreshes the adapter; a refused or
 * failed call only shows its message as a toast and leaves the rows as they were.
 */
package com.galranex.scmc.fragment.bidcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galranex.scmc.R;
import com.galranex.scmc.adapter.GrabHallFragAdapter;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢单大厅：服务器给出的可抢运单
 */
public class GrabHallFrag extends BaseFragment {

    private List<String> list = new ArrayList<>();
    private GrabHallFragAdapter adapter;

    /**
     * The type goes into the arguments Bundle under "type" and is read back in getData, so the
     * fragment must be built here; with no arguments getArguments() is null and getData throws.
     */
    public static GrabHallFrag getInstance(String type) {
        GrabHallFrag frag = new GrabHallFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_grab_hall, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GrabHallFragAdapter(list);
        recyclerView.setAdapter(adapter);
        getData();
        return view;
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // phone comes from BaseFragment and is sent as the driver's number for every request.
        params.put("driverTel", phone);
        params.put("type", getArguments().getString("type"));
        HttpUtil.getData(context, "transportOrderService", "appGetGrabHallList", params, String.class, false,
                new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // The list handed to the adapter in onCreateView is cleared and refilled
                        // in place, not reassigned, so an empty reply empties the screen.
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }
}
