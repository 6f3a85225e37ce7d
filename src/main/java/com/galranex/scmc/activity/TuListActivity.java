/*
 * Lists the TUs that the transport order service returns for the number in the phone field, sent
 * as driverTel. Tapping a row opens the accept screen for that TU. The list object is shared with
 * the adapter, so a refresh replaces its contents in place and then notifies the adapter. A
 * successful return from the accept screen triggers a reload.
 */
package com.galranex.scmc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;
import com.galranex.scmc.adapter.TuListAdapter;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.TuInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待运输TU列表，点击进入接单
 */
public class TuListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The request code that onActivityResult matches. Results for any other request are ignored.
     */
    private static final int REQUEST_ACCEPT = 1;

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * The adapter holds this same list instance, so the list must be changed in place and never
     * reassigned, or the ListView would stop seeing updates.
     */
    private List<TuInfo> tuList = new ArrayList<>();
    private TuListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_list);
        ButterKnife.bind(this);
        tvTitle.setText("待运输");
        adapter = new TuListAdapter(tuList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("driverTel", phone);
        // The callback either replaces the rows or shows the failure message. On failure the rows
        // already shown stay as they are.
        HttpUtil.getData(context, "transportOrderService", "appGetDriverTuList", params, TuInfo.class, false,
                new HttpCallBack<TuInfo>() {
                    @Override
                    public void onSuccess(List<TuInfo> list) {
                        // Clear followed by addAll keeps the adapter's reference. An empty reply
                        // empties the list and also shows the no-data toast.
                        tuList.clear();
                        tuList.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (list.isEmpty()) {
                            showToast("暂无数据");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, TuAcceptActivity.class);
        intent.putExtra("tuCode", tuList.get(position).getTuCode());
        intent.putExtra("isAccept", false);
        startActivityForResult(intent, REQUEST_ACCEPT);
        rightIn();
    }

    /** A TU accepted there leaves this list, so it is loaded again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unsuccessful return leaves the list as it was last loaded.
        if (requestCode == REQUEST_ACCEPT && resultCode == RESULT_OK) {
            getData();
        }
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked() {
        onBackPressed();
    }
}
