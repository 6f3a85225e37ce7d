/*
 * Shows one shipment order's header fields and its detail lines, fetched by the order code passed
 * in the launching Intent. onCreate binds the views and reads the code. initViews then attaches
 * the adapter to the shared orderDetails list before getData requests the order from
 * transportOrderService. On success, the first response item fills the header text views and the
 * weight row, and the detail list is refilled in place so the attached adapter sees the new rows.
 * On failure the message is logged and shown as a toast, and the screen keeps its current content.
 */
package com.galranex.scmc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;
import com.galranex.scmc.adapter.OrderDetailInfoListAdapter;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.OrderDetailInfo;
import com.galranex.scmc.module.OrderInfo;
import com.galranex.scmc.module.OrderInfoResponse;
import com.galranex.scmc.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.detailListView)
	ListView listView;
	@BindView(R.id.source_name)
	TextView tvSourceName;
	@BindView(R.id.dc_name)
	TextView tvDcName;
	@BindView(R.id.line_name)
	TextView tvLineName;
	@BindView(R.id.load_type_name)
	TextView tvLoadTypeName;
	@BindView(R.id.delivery_date)
	TextView tvDeliveryDate;
	@BindView(R.id.weight)
	TextView tvTotalWeight;
	@BindView(R.id.unloading_date)
	TextView tvUnloadingDate;
	@BindView(R.id.r_weight)
	RelativeLayout rWeight;
	private OrderDetailInfoListAdapter adapter;
	/**
	 * The adapter holds this same list instance, so the list is refilled with clear and addAll
	 * rather than reassigned.
	 */
	private List<OrderDetailInfo> orderDetails = new ArrayList<>();
	private String orderCode;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_info);
		ButterKnife.bind(this);
		// May be null if the launcher omitted the extra; it is put into the request parameters as
		// it stands.
		orderCode = getIntent().getStringExtra("orderCode");
		initViews();
	}

	/**
	 * The adapter must exist before getData runs, because the success callback calls
	 * notifyDataSetChanged on it.
	 */
	private void initViews() {
		adapter = new OrderDetailInfoListAdapter(orderDetails);
		listView.setAdapter(adapter);
		tvTitle.setText("装运单详情");
		getData();
	}

	@OnClick(R.id.iv_navigation)
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_navigation:
			onBackPressed();
			break;
		}
	}

	private void getData() {
		Map<String, String> params = new HashMap<>();
		params.put("orderCode", orderCode);
		HttpUtil.getData(context, "transportOrderService", "appGetOrderDetailByCode", params, OrderInfoResponse.class, false, new HttpCallBack<OrderInfoResponse>() {
			@Override
			public void onSuccess(List<OrderInfoResponse> data) {
				// A null or empty response leaves the header views as the layout set them and the
				// list empty.
				if(data == null || data.size() == 0) return;
				// Only the first element is used; any further elements are ignored.
				OrderInfoResponse orderInfoResponse = data.get(0);
				OrderInfo deliverySplit = orderInfoResponse.getDeliverySplit();
				List<OrderDetailInfo> deliverySplitDetail = orderInfoResponse.getDeliverySplitDetail();
				tvSourceName.setText(deliverySplit.getSourceName());
				tvDcName.setText(deliverySplit.getDcName());
				tvLineName.setText(deliverySplit.getLineName());
				tvLoadTypeName.setText(deliverySplit.getLoadTypeName());
				tvDeliveryDate.setText(deliverySplit.getAppointLoadDateTimeStr());
				tvUnloadingDate.setText(deliverySplit.getAppointUnloadDateTimeStr());
				BigDecimal bigDecimal = BigDecimal.valueOf(1000);
				// A max weight of zero hides the whole weight row rather than showing a zero
				// tonnage.
				if (deliverySplit.getMaxWeight() == 0) {
					rWeight.setVisibility(View.GONE);
				} else {
					// The kilogram value is divided by 1000 to two decimal places with HALF_DOWN
					// rounding. For example, 12345 becomes 12.345 and rounds down to 12.34, while
					// 12346 becomes 12.346 and rounds to 12.35.
					rWeight.setVisibility(View.VISIBLE);
					// 公斤换算为吨，保留两位小数
					tvTotalWeight.setText(new BigDecimal(deliverySplit.getMaxWeight()).divide(bigDecimal, 2, BigDecimal.ROUND_HALF_DOWN) +"吨");
				}
				// The contents are replaced so the list shows only this response's detail lines.
				orderDetails.clear();
				orderDetails.addAll(deliverySplitDetail);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(String msg) {
				LogUtil.d("onSuccess" + msg);
				showToast(msg);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK closes this screen; every other code or result is
		// ignored.
		switch (requestCode) {
		case 1:
			if (RESULT_OK == resultCode) {
				finish();
			}
			break;
		}
	}
}
