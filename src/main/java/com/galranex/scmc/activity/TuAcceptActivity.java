/*
 * Lists the shipment orders under one TU code and lets the driver accept the whole TU. onCreate
 * reads tuCode and the isAccept flag. initViews builds a header with the TU code and order count,
 * and adds an agreement footer that acts as the accept row only when isAccept is false.
 * getOrderList then fills the shared orders list. The first order's belongToPlatform decides
 * whether the agreement row is shown and whether ticking it is required. Tapping an order opens
 * OrderInfoActivity; tapping the footer runs acceptTu, which finishes with RESULT_OK on success.
 */
package com.galranex.scmc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;
import com.galranex.scmc.activity.webview.MyWebView;
import com.galranex.scmc.adapter.OrderInfoListAdapter;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.http.NetUrl;
import com.galranex.scmc.module.IntransitionInfo;
import com.galranex.scmc.module.OrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TU下的装运单列表，可在此接单
 */

public class TuAcceptActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * These header and footer views come from inflated layouts rather than the content view, so
     * initViews looks them up by hand.
     */
    private TextView tv_tu_code;
    private TextView tv_order_num;
    @BindView(R.id.pb)
    ProgressBar pb;
    private boolean isAccept;
    private String tuCode;
    private List<OrderInfo> orders = new ArrayList<>();
    private OrderInfoListAdapter adapter;
    private String belongToPlatform;
    /**
     * Footer row holding the agreement controls; it is hidden when belongToPlatform is "N".
     */
    RelativeLayout r_xieyi;
    /**
     * Whether the agreement is ticked; the iv click toggles it, and onItemClick checks it before
     * accepting when the agreement applies.
     */
    private boolean ischeck = false;
    private ImageView iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_tu);
        ButterKnife.bind(this);
        tuCode = getIntent().getStringExtra("tuCode");
        // Defaults to true when the extra is absent; in that case no footer is added and the list
        // offers no accept row.
        isAccept = getIntent().getBooleanExtra("isAccept", true);
        initViews();
        getOrderList();
    }

    private void getOrderList() {
        Map<String, String> params = new HashMap<>();
        params.put("tuCode", tuCode);
        HttpUtil.getData(context, "transportOrderService", "appGetTuDetailByCode", params, OrderInfo.class, false,
                new HttpCallBack<OrderInfo>() {
                    @Override
                    public void onSuccess(List<OrderInfo> data) {
                        hidePbShowLv();
                        // The count is the number of returned orders and excludes the header and
                        // footer rows.
                        tv_order_num.setText("装运单数量：" + data.size());
                        if (data.size() > 0) {
                            // Only the first order sets belongToPlatform. On an empty list it
                            // keeps its earlier value, null at first, which does not equal "N", so
                            // the agreement row is shown.
                            belongToPlatform = data.get(0).getBelongToPlatform();
                        }
                        if ("N".equals(belongToPlatform)) {
                            r_xieyi.setVisibility(View.GONE);
                        } else {
                            r_xieyi.setVisibility(View.VISIBLE);
                        }
                        // Refilled in place because the adapter holds this list instance.
                        orders.clear();
                        orders.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        // Only the progress bar is hidden here; hidePbShowLv is not called, so the
                        // list's visibility is left as it was.
                        pb.setVisibility(View.GONE);
                    }
                });
    }

    private void initViews() {
        tvTitle.setText("我来运");
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against listView for its layout params but not attached, because addHeaderView
        // attaches it.
        View header = inflater.inflate(R.layout.header_1, listView, false);

        View footer = inflater.inflate(R.layout.footer_accept_tu, listView, false);
        listView.addHeaderView(header);
        // The footer is inflated even when it is not added, so r_xieyi and iv below are always
        // found and the response handling can still toggle r_xieyi.
        if (!isAccept) {
            listView.addFooterView(footer);
        }
        // The header and footer are added before setAdapter, which older platform versions
        // require.
        adapter = new OrderInfoListAdapter(orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        tv_tu_code = header.findViewById(R.id.tv_tu_code);
        tv_order_num = header.findViewById(R.id.tv_order_num);
        r_xieyi = footer.findViewById(R.id.r_xieyi);
        iv = footer.findViewById(R.id.iv);
        footer.findViewById(R.id.tv_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyWebView.class);
                intent.putExtra("title", "");
                intent.putExtra("url", "http://portal.example/agreement.html");
                intent.putExtra("gourl", NetUrl.BASE_URL);
                startActivity(intent);
            }
        });
        // Giving the row a listener makes it clickable, so taps on the row itself are consumed
        // here and do not reach onItemClick as a footer tap.
        r_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 切换是否同意协议
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the tick state and its icon together, so the image always matches ischeck.
                if (!ischeck){
                    iv.setImageResource(R.mipmap.xuanzhong);
                    ischeck = true;
                }else{
                    iv.setImageResource(R.mipmap.weixuanzhong);
                    ischeck = false;
                }
            }
        });
        tv_tu_code.setText("TU:" + tuCode);
    }

    private void acceptTu() {
        // The list is disabled while the request runs so a second tap cannot send another
        // acceptance; it is re-enabled only on failure.
        listView.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("tuCode", tuCode);
        params.put("driverTel", phone);
        HttpUtil.getData(context, "driverVehicleService", "driverAcceptOrder", params,
                IntransitionInfo.class, true, new HttpCallBack<IntransitionInfo>() {
                    @Override
                    public void onSuccess(List<IntransitionInfo> data) {
                        showToast("接单成功");
                        // RESULT_OK lets the launching screen react to the acceptance once this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                        rightInLeftOut();
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        listView.setEnabled(true);
                    }
                });
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the header. With 3 orders, rows 1 to 3 are orders and row 4 is the footer, so
        // orders.size() + 1 identifies the accept row. Platform "N" accepts without the agreement;
        // any other value requires ischeck.
        if (position == 0) return;
        // 列表尾部为接单按钮
        if (position == orders.size() + 1) {
            if ("N".equals(belongToPlatform)) {
                acceptTu();
            } else {
                if (ischeck) {
                    acceptTu();
                } else {
                    showToast("请先阅读协议,只有同意协议内容才可提交。");
                }
            }
            return;
        }

        Intent intent = new Intent(context, OrderInfoActivity.class);
        // Positions are shifted by one for the header, so position 1 maps to orders.get(0).
        intent.putExtra("orderCode", orders.get(position - 1).getOrderCode());
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.slide_in_right, R.anim.scale_current_100_to_100);
    }

    /**
     * Does nothing when pb is null; otherwise it swaps the progress bar for the list.
     */
    public void hidePbShowLv() {
        if (pb != null) {
            pb.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
