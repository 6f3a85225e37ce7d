/*
 * Shows one page of the bid hall in a vertical RecyclerView backed by a MsgListAdapter over the
 * fragment's string list. getInstance keeps the page index in the arguments, onCreateView builds
 * the list and calls getData, and getData posts driverTel and the index to
 * transportOrderService/appGetBidList with no progress dialog. A good reply replaces the rows; a
 * failure only toasts the message.
 */
package com.galranex.scmc.fragment.mydeal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galranex.scmc.R;
import com.galranex.scmc.adapter.MsgListAdapter;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞价大厅的一页：index 0 可投标，1 已投标，2 历史
 */
public class BidFrag extends BaseFragment {

    private List<String> list = new ArrayList<>();
    private MsgListAdapter adapter;

    /**
     * The index must come through here: getData reads it with getInt, which gives 0 when the key
     * is missing, but throws if there are no arguments at all.
     */
    public static BidFrag getInstance(int index) {
        BidFrag frag = new BidFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_bid, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MsgListAdapter(list);
        recyclerView.setAdapter(adapter);
        getData();
        return view;
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("driverTel", phone);
        // The index travels as text, so page 2 is sent as "2".
        params.put("index", String.valueOf(getArguments().getInt("index")));
        HttpUtil.getData(context, "transportOrderService", "appGetBidList", params, String.class, false,
                new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // The same list object given to the adapter is refilled, not replaced, and
                        // notifyDataSetChanged then redraws every row; an empty reply leaves the
                        // page empty.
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
