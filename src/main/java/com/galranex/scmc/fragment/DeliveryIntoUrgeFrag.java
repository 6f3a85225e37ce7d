/*
 * Fragment that displays the TU code, the unloading wharf, the into-factory time, a QR image and a
 * bar code, and polls the server to keep the into-factory time current. Arguments from getInstance
 * are copied to fields in onCreate. onViewCreated fills the views and starts a Handler that queues
 * itself again every messageDelay and queries driverTranspOrderInfo on each tick. onStop clears
 * the Handler's queue and onStart queues it again, so polling runs only while the fragment is
 * started. Taps open the TU detail, the bar code screen or a web route map.
 */
package com.galranex.scmc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.LoadBarCodeActivity;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.activity.webview.HtmlWebView;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.IntransitionInfo;
import com.galranex.scmc.utils.DataFormatUtil;
import com.galranex.scmc.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryIntoUrgeFrag extends BaseFragment {
    @BindView(R.id.tv_tu_code) TextView tvTuCode;
    @BindView(R.id.iv_qr_code) ImageView ivQrCode;
    @BindView(R.id.iv_bar_code) ImageView ivBarCode;
    @BindView(R.id.tv_tip) TextView tvTip;
    @BindView(R.id.tv_into_time) TextView tvIntoTime;
    @BindView(R.id.tv_into_time_2) TextView tvIntoTime2;
    @BindView(R.id.tv_wharf) TextView tvWharf;
    @BindView(R.id.r_route) RelativeLayout r_route;
    Unbinder unbinder;
    private String tuCode;
    private String process;
    private String intoFactoryTime;
    /**
     * Created in onViewCreated; onStart and onStop dereference it and rely on the view being
     * created before the fragment starts.
     */
    private Handler handler;
    private String wharfCode;
    private String sourceCode;

    /**
     * All five values are strings stored in the arguments; intoFactoryTime is shown as passed
     * until the first poll replaces it.
     */
    public static DeliveryIntoUrgeFrag getInstance(String tuCode, String process, String intoFactoryTime, String wharfCode, String sourceCode) {
        DeliveryIntoUrgeFrag frag = new DeliveryIntoUrgeFrag();
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("process", process);
        bundle.putString("intoFactoryTime", intoFactoryTime);
        bundle.putString("wharfCode", wharfCode);
        bundle.putString("sourceCode", sourceCode);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tuCode = bundle.getString("tuCode");
        process = bundle.getString("process");
        intoFactoryTime = bundle.getString("intoFactoryTime");
        wharfCode = bundle.getString("wharfCode");
        sourceCode = bundle.getString("sourceCode");
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_into_urge, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuCode.setText("TU:" + tuCode);

        // initWharf and initIntoTime need the bound views, so they run here after ButterKnife has
        // bound them in onCreateView.
        initWharf();
        initIntoTime();
        createQrBitmap(tuCode);
        // A bar code failure is only logged; the rest of the screen still loads and polling still
        // starts.
        try {
            Bitmap bitmap = CreateOneDCode(tuCode);
            if (bitmap != null) {
                ivBarCode.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            LogUtil.d("生成一维码失败");
        }
        // Periodically refresh the factory entry time
        handler = new Handler(new Handler.Callback() {
            @Override public boolean handleMessage(Message msg) {
                if (msg.what == messageWhat) {
                    // The next tick is queued before the request is sent, so polling goes on even
                    // when a request fails.
                    handler.sendEmptyMessageDelayed(messageWhat, messageDelay);
                    queryIntoFactoryTime();
                }
                return true;
            }
        });
        // The first query waits one full messageDelay; until then the screen shows the time from
        // the arguments.
        handler.sendEmptyMessageDelayed(messageWhat, messageDelay);
    }

    @OnClick({R.id.tv_tu_code, R.id.r_route})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            case R.id.r_route:
                // The route map gets its target page, tuCode, and sourceCode as factoryCode, all
                // in one JSON string under the params extra.
                Gson gson = new Gson();
                Map<String, String> map = new HashMap<>();
                Intent showIntent = new Intent(context, HtmlWebView.class);
                map.put("url", "http://h5.example/wolaiyun_plugin/#/factoryRoadMap");
                map.put("tuCode", tuCode);
                map.put("factoryCode", sourceCode);
                showIntent.putExtra("params",gson.toJson(map));
                startActivity(showIntent);
                break;
            default:
                LogUtil.d("id=" + view.getId());
                break;
        }
    }

    @OnClick(R.id.iv_bar_code)
    public void onBarCodeClicked(View view) {
        Intent intent = new Intent(context, LoadBarCodeActivity.class);
        intent.putExtra("tuCode", tuCode);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Polling stopped by onStop starts again here; after onViewCreated it is already queued.
        if (!handler.hasMessages(messageWhat)) {
            handler.sendEmptyMessageDelayed(messageWhat, messageDelay);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes every pending message, which ends the polling until onStart queues it again.
        handler.removeCallbacksAndMessages(null);
    }

    private void queryIntoFactoryTime() {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        // Queries by the driver's phone alone, not by tuCode; a failure only shows a toast and the
        // next tick retries.
        HttpUtil.getData(context, "driverVehicleService", "driverTranspOrderInfo", map, IntransitionInfo.class, false, new HttpCallBack<IntransitionInfo>() {
            @Override public void onFail(String message) {
                showToast(message);
            }

            @Override public void onSuccess(List<IntransitionInfo> list) {
                // Only the first record is read; an empty list leaves the time shown.
                if (list.isEmpty()) {
                    return;
                }
                IntransitionInfo info = list.get(0);
                // The raw time from the first record is reformatted by DataFormatUtil before it
                // replaces the shown text.
                intoFactoryTime = DataFormatUtil.formatyMdHm(info.getIntoFacotryTime());
                initIntoTime();
            }
        });
    }

    /**
     * Wraps the QR helper; a null result leaves ivQrCode as laid out.
     */
    private void createQrBitmap(String tuCode) {
        Bitmap bitmap = creteQrBitmap(tuCode);
        if (bitmap != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
    }

    private void initIntoTime() {
        tvIntoTime2.setText(intoFactoryTime);
    }

    private void initWharf() {
        // Only the wharf code after the fixed four-character prefix is red and 1.5 times larger.
        // With wharfCode "A3" the string has 6 characters and both spans cover indexes 4 to 6.
        SpannableString string = new SpannableString("卸货码头" + wharfCode);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        string.setSpan(colorSpan, "卸货码头".length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(relativeSizeSpan, "卸货码头".length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvWharf.setText(string);
    }
}
