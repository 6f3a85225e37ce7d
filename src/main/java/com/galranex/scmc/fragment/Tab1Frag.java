/*
 * Home tab screen: each refresh (a swipe, onResume, or the fragment being un-hidden) fetches order
 * counts, checks for a duplicate login, reloads reminders and, when the network is up, uploads
 * locally queued track rows one at a time. The count reply drives the location toggle: it stores
 * the shipment code, shows or hides the help card, and starts the location upload service once
 * location permission is held. Banner and marquee views are rebuilt from server lists. A
 * duplicate-login reply of "Y" leads, after the user confirms, to a logout that clears
 * preferences, stops location work and opens the login screen.
 */
package com.galranex.scmc.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.ActivityD;
import com.galranex.scmc.activity.LoginActivity;
import com.galranex.scmc.activity.SmartWarehouseActivity;
import com.galranex.scmc.activity.TradingHallActivity;
import com.galranex.scmc.activity.TuListActivity;
import com.galranex.scmc.activity.webview.HtmlWebView;
import com.galranex.scmc.activity.webview.MyWebView;
import com.galranex.scmc.application.MyApplication;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.db.DbManger;
import com.galranex.scmc.db.OpTool;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpClientUtil;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.http.NetUrl;
import com.galranex.scmc.module.BannerInfo;
import com.galranex.scmc.module.CommonJson;
import com.galranex.scmc.module.DuplicateInfo;
import com.galranex.scmc.module.IndexCount;
import com.galranex.scmc.module.LatLonInfo;
import com.galranex.scmc.module.RemindInfo;
import com.galranex.scmc.service.LocationUploadService;
import com.galranex.scmc.utils.DialogUtil;
import com.galranex.scmc.utils.GlideImageLoader;
import com.galranex.scmc.utils.LocationUtil;
import com.galranex.scmc.utils.LogUtil;
import com.galranex.scmc.utils.OtherUtil;
import com.galranex.scmc.utils.SpUtil;
import com.galranex.scmc.view.UPMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions sends the outcome of the request made in checkPermission back through
 * onPermissionsGranted and onPermissionsDenied on this class.
 */
public class Tab1Frag extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.upview)
    UPMarqueeView upview;
    @BindView(R.id.r_upview)
    RelativeLayout r_upview;
    @BindView(R.id.r_help)
    RelativeLayout r_help;

    /**
     * Image paths for the banner; titleList and adUrlList beside it hold the caption and click
     * link of the same banner at the same index.
     */
    private List<String> urlList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> adUrlList = new ArrayList<>();

    /**
     * Holds only the reminders whose hasRemind is "Y"; setView builds one marquee item per entry.
     */
    private List<RemindInfo> remindInfoList = new ArrayList<>();

    /**
     * Marquee item views handed to upview; setView clears and rebuilds them on every reminder
     * reply.
     */
    List<View> views = new ArrayList<>();
    /**
     * Set in onViewCreated so onHiddenChanged never starts a refresh before the bound views exist.
     */
    private boolean isViewCreated = false;

    /**
     * Upload queue for the offPost chain: refilled from the database by offmethod, and its head is
     * removed after each accepted upload.
     */
    List<LatLonInfo> list = new ArrayList<>();


    /**
     * Readable handle opened in initViews and shared by the track-row select and the final
     * emptylatlon call.
     */
    SQLiteDatabase db;


    @BindView(R.id.tv_to_be_transported_count)
    TextView tvToBeTransportedCount;
    @BindView(R.id.tv_in_transit_count)
    TextView tvInTransitCount;

    @BindView(R.id.tv_loc_status)
    TextView tvLocStatus;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;
    @BindView(R.id.rl_to_be_transported)
    RelativeLayout rlToBeTransported;
    @BindView(R.id.rl_in_transit)
    RelativeLayout rlInTransit;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    protected boolean isCreate = false;
    /**
     * Shipment code from the latest count reply, also saved to preferences under "tuCode".
     */
    private String tuCode;
    /**
     * In-transit count parsed from the count reply; it stays 0 until the first successful refresh,
     * and 0 makes the in-transit and warehouse buttons show a toast instead of opening a screen.
     */
    private int orderWaitTransingCount;


    public Tab1Frag() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the point upload interval once per fragment creation; it touches only
        // preferences, so it can run before any view exists.
        initLocation();
        isCreate = true;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        // Binding must come before initViews, which uses the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Banners are fetched only here, once per view; reminders are fetched again on every
        // refresh.
        getBanners();
        getRemind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is paired with stopAutoPlay in onStop, so the banner rotates only while the
        // fragment is started.
        banner.startAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when a transaction shows or hides this fragment; showing it again refreshes the
        // counts the same way onResume does.
        if (!hidden && isViewCreated) {
            refreshLayout.setRefreshing(true);
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling onRefresh directly does not show the spinner, so it is turned on by hand;
        // getIndexCount's callbacks turn it off on success or failure.
        refreshLayout.setRefreshing(true);
        onRefreshListener.onRefresh();

    }

    /**
     * One listener serves the swipe gesture, onResume and onHiddenChanged. Its four requests run
     * independently, and only the count request stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getIndexCount();
            DupLogin();
            getRemind();
            if (OtherUtil.isNetworkAvailable(getActivity())) {//如果网络可以连接再去上传
                offmethod();
            }
        }
    };

    /**
     * Sends the account, SIM serial and app version, and reads the first returned item; "Y" opens
     * the forced-logout dialog with the server's message. Failures are ignored, so the user stays
     * logged in.
     */
    private void DupLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("simSerialNumber", simSerialNumber);
        map.put("versionCode", OtherUtil.getAppVersionNameOrCode(context, 2));
        HttpUtil.getData(context, "appUserService", "appUserDuplicateLogined", map,
                DuplicateInfo.class, false, new HttpCallBack<DuplicateInfo>() {
                    @Override
                    public void onSuccess(List<DuplicateInfo> list) {
                        if (list.get(0).getHasDuplicateLogined().equals("Y")) {
                            dlgFication(list.get(0).getRemindMsg());
                        }
                    }

                    @Override
                    public void onFail(String result) {
                    }
                });
    }


    /**
     * Modal notice that touches outside cannot dismiss; its only button closes it and logs out.
     * The width is set after show: on a 1080-pixel screen where 75dp converts to 225 pixels, the
     * content is 855 pixels wide with wrapped height.
     */
    private void dlgFication(String msg) {

        Dialog dlgm = new Dialog(getActivity(), R.style.mydlgstyle);

        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_offotification_dlg, null);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dlgm != null) {
                    dlgm.dismiss();
                }
                logout();
            }
        });
        tv_message.setText(msg);
        dlgm.setContentView(view);
        dlgm.setCanceledOnTouchOutside(false);
        dlgm.show();

        int w = OtherUtil.initScreenWH(getActivity());
        view.setLayoutParams(new FrameLayout.LayoutParams(w - OtherUtil.dip2px(getActivity(), 75), FrameLayout.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Clearing the push alias is asynchronous; a nonzero result only shows a toast, and the rest
     * of the logout goes on regardless. The order then stops location, wipes preferences, finishes
     * the host activity, stops the upload service and opens login.
     */
    private void logout() {

        JPushInterface.setAlias(getActivity(), "", new TagAliasCallback() {
            @Override
            public void gotResult(int resultCode, String s, Set<String> set) {
                if (resultCode != 0) {
                    showToast("设置推送失败，请重试");
                }
            }
        });

        ((MyApplication) getActivity().getApplication()).locationService.stop();
        SpUtil.clearAllKey(context);
        getActivity().finish();
        Intent intent = new Intent(getActivity(), LocationUploadService.class);
        getActivity().stopService(intent);
        rightIn(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stores the server's upload interval as a string under "pointBack". A null reply or
     * non-numeric data falls back to 300: data "120" is saved as "120", data "abc" throws and
     * saves "300". A failed request only logs and leaves the stored value unchanged.
     */
    private void initLocation() {
        HttpClientUtil.postJson("sysConfigService", "appUploadPointCoordinateTime", new HashMap<String, Object>(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.d("onFailure=" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.d("onSuccess=" + responseString);
                int back;
                CommonJson<String> json = CommonJson.fromJson(responseString, String.class);
                try {
                    if (json != null) {
                        back = Integer.parseInt(json.getData());
                    } else {
                        back = 300;
                    }
                } catch (Exception e) {
                    back = 300;
                }
                SpUtil.saveString(MyApplication.getApplication(), "pointBack", back + "");
            }
        });
    }

    private void initViews() {
        tvTitle.setText("我来运");
        db = DbManger.getIntance(getActivity())
                .getReadableDatabase();
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(onRefreshListener);

        banner.setBannerStyle(1); //设置banner样式
        banner.setImageLoader(new GlideImageLoader());//设置图片加载器
        // The lists are still empty here; getBanners fills them and calls update again when its
        // reply arrives.
        banner.update(urlList, titleList);//设置图片集合
        banner.isAutoPlay(true);//设置自动轮播
        banner.setDelayTime(3000);//设置轮播时间
        banner.setIndicatorGravity(6);//设置指示器位置（当banner模式中有指示器时）
        banner.start();


        // The clicked position indexes adUrlList, which getBanners keeps aligned with the images.
        // An empty link does nothing; any other is opened through ACTION_VIEW by whichever app
        // handles its scheme.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String urlStr = adUrlList.get(position);

                if (!StringUtils.isEmpty(urlStr)) {
                    Uri uri = Uri.parse(urlStr);
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(uri);
                    startActivity(it);
                }

            }
        });
    }


    /**
     * Rebuilds the reminder marquee: with replies whose hasRemind is "Y", "" and "N", one reminder
     * is kept and the marquee shows it. No kept reminders or a failed request hides the marquee;
     * errors while filtering are caught and printed so the callback does not crash.
     */
    private void getRemind() {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        HttpUtil.getData(context, "appIndexService", "appShowRemind", map, RemindInfo.class, false,
                new HttpCallBack<RemindInfo>() {
                    @Override
                    public void onSuccess(List<RemindInfo> list) {
                        remindInfoList.clear();
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                if (!TextUtils.isEmpty(list.get(i).getHasRemind()) &&
                                        list.get(i).getHasRemind().equals("Y")) {
                                    remindInfoList.add(list.get(i));
                                }
                            }
                            if (remindInfoList.size() > 0) {
                                setView();
                            } else {
                                r_upview.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        r_upview.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Requests banners for the driver's phone number. A failure shows the server message and
     * leaves the previous banner lists in place.
     */
    private void getBanners() {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        HttpUtil.getData(context, "appIndexService", "appIndexAdvert", map, BannerInfo.class, false,
                new HttpCallBack<BannerInfo>() {
                    @Override
                    public void onSuccess(List<BannerInfo> list) {
                        // The three lists are refilled together, so index i in each refers to the
                        // same banner. OnBannerClick relies on this alignment to pick the link.
                        titleList.clear();
                        urlList.clear();
                        adUrlList.clear();
                        for (BannerInfo info : list) {
                            titleList.add(info.getTitle());
                            urlList.add(info.getImagePath());
                            adUrlList.add(info.getUrl());
                        }
                        banner.update(urlList, titleList);//设置图片集合
                    }

                    @Override
                    public void onFail(String result) {
                        showToast(result);
                    }
                });
    }


    /** True from each post of the upload chain until its reply, failure or cancel arrives. */
    private boolean offPosting;

    /**
     * Each pass reloads every queued track row from the local database and uploads them one at a
     * time. offPost posts the head of the list, and only a response whose statusCode is "200" lets
     * the chain move on. A pass that finds a chain still running leaves the rows to it.
     */
    private void offmethod() {
        if (offPosting) {
            return;
        }
        list.clear();
        // Selects every queued row; the fresh list replaces the old one, which the offPosting
        // guard above ensures no chain is still using.
        list = OpTool.LatLonSelect(getActivity(), db, "all");
        if (list.size() > 0) {

            // Only the head is posted here; the rest follow one by one from offPost's success
            // callback.
            offPost(list.get(0));

        }
    }

    /**
     * Builds the payload from one row: shipment code, phone, the row's LATLONJSON parsed as a JSON
     * array, and SIM serial. If parsing fails the trajectory key is left out and the post still
     * goes.
     */
    private void offPost(final LatLonInfo info) {
        offPosting = true;
        Map<String, Object> map = new HashMap<>();
        map.put("tuCode", info.getTU());
        map.put("driverTel", info.getPHONE());

        try {
            map.put("trajectoryInfo", JSON.parseArray(info.LATLONJSON)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("simSerialNumber", info.getSIMNUM());
        // Every callback clears offPosting first, so the next refresh can start a new pass whether
        // this post succeeded, failed or was cancelled.
        HttpClientUtil.postJsonOffline("trajectoryAppService", "batchOrderTrajectoryUpload", map, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                offPosting = false;
                LogUtil.d("返点onFailure=" + throwable.toString());
            }

            @Override
            public void onCancel() {
                offPosting = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                offPosting = false;
                LogUtil.d("返点onSuccess=" + responseString);
                try {
                    JSONObject obj = new JSONObject(responseString);
                    // Rows are not deleted one by one: only after the last row succeeds does
                    // emptylatlon clear the table. With three rows, if the second reply is "500"
                    // the chain stops, all three rows stay, and the next pass sends all three
                    // again, the first included.
                    if (obj.getString("statusCode").equals("200")) {
                        if (list.size() > 0) {
                            list.remove(0);
                        }
                        if (list.size() > 0) {
                            offPost(list.get(0));
                        } else {
                            OpTool.emptylatlon(getActivity(), db);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On success, stops the spinner, applies the first returned item and checks GPS, which only
     * shows a toast. On failure, stops the spinner and shows the message.
     */
    private void getIndexCount() {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        HttpUtil.getData(context, "appIndexService", "appIndexCount", map, IndexCount.class, false,
                new HttpCallBack<IndexCount>() {
                    @Override
                    public void onSuccess(List<IndexCount> list) {
                        stopRefresh();
                        setCount(list.get(0));
                        checkGps();
                    }

                    @Override
                    public void onFail(String result) {
                        stopRefresh();
                        showToast(result);
                    }
                });
    }

    private void checkGps() {
        if (!LocationUtil.isGpsEnabled()) {
            showToast("请打开GPS");
        }
    }

    /**
     * Copies the count strings into the two labels and parses the in-transit one: "2" becomes 2,
     * which enables the in-transit buttons. The help card shows only for flag "Y". openLoc runs on
     * every successful refresh, so the permission check and startService repeat each time.
     */
    private void setCount(IndexCount count) {
        orderWaitTransingCount = Integer.parseInt(count.getOrderWaitTransingCount());
        tvToBeTransportedCount.setText(count.getOrderWaitTransCount());
        tvInTransitCount.setText(count.getOrderWaitTransingCount());
        tuCode = count.getTuCode();
        SpUtil.saveString(context, "tuCode", tuCode);
        if (count.getShowDriverHelpFlag().equals("Y")) {
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
        }

        openLoc();
    }

    private void openLoc() {
        checkPermission();
    }

    /**
     * Resetting the label to the open-location text is what tells onViewClicked to offer opening
     * next time; the label text doubles as the toggle state.
     */
    private void closeLoc() {
        tvLocStatus.setText("开启定位");
        tvLocStatus.setTextColor(getResources().getColor(R.color.white));
        stopLocation();
    }


    /**
     * Exposes the last parsed in-transit count to callers outside this fragment.
     */
    public int getOrderWaitTransingCount() {
        return orderWaitTransingCount;
    }


    private void checkPermission() {
        // From KitKat on, the coarse and fine location permissions are checked first, with
        // REQUEST_CODE_101. Below that, the service starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //判断是否有定位权限
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            // With permission, the label flips to the close-location text and the upload service
            // starts. Without it, a request is made; onPermissionsGranted only logs, so the
            // service starts on the next openLoc call, at the next successful refresh.
            if (EasyPermissions.hasPermissions(context, perms)) {
                tvLocStatus.setText("关闭定位");
                tvLocStatus.setTextColor(getResources().getColor(R.color.textColor66));
                Intent intent = new Intent(getActivity(), LocationUploadService.class);
                getActivity().startService(intent);
            } else {
                EasyPermissions.requestPermissions(this, "需要定位权限，请放行", REQUEST_CODE_101, perms);
            }
        } else {
            tvLocStatus.setText("关闭定位");
            tvLocStatus.setTextColor(getResources().getColor(R.color.textColor66));
            Intent intent = new Intent(getActivity(), LocationUploadService.class);
            getActivity().startService(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.d("onRequestPermissionsResult");
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.d("granted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.d("deny");
        // A refusal opens a dialog that leads to the app settings screen, reusing the refused
        // request code.
        new AppSettingsDialog.Builder(this)
                .setTitle("权限")
                .setRationale("缺少定位权限，将要跳转到设置界面设置")
                .setRequestCode(requestCode)
                .build()
                .show();
    }



    /**
     * Stops the upload service and removes the four cached location keys, so later readers such as
     * the help card click get "" for longitude and latitude.
     */
    public void stopLocation() {
        Intent intent = new Intent(getActivity(), LocationUploadService.class);
        getActivity().stopService(intent);
        SpUtil.removeKey(context, "Longitude");
        SpUtil.removeKey(context, "Latitude");
        SpUtil.removeKey(context, "AddrStr");
        SpUtil.removeKey(context, "LocationTime");
    }

    /**
     * Checks first, so calling it when no spinner is showing changes nothing.
     */
    public void stopRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);

        }
    }


    /**
     * Every listed id has its own case except rl_trading_hall, so the default branch only opens
     * the trading hall. The in-transit and warehouse entries stay blocked while the parsed count
     * is 0.
     */
    @OnClick({R.id.rl_to_be_transported, R.id.rl_in_transit, R.id.rl_smart_warehouse_barcode,
            R.id.rl_msg, R.id.cardview, R.id.tv_loc_status, R.id.rl_trading_hall})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_to_be_transported:
                rightIn(new Intent(context, TuListActivity.class));
                break;
            case R.id.rl_in_transit:
                if (orderWaitTransingCount == 0) {
                    showToast("运送中装运单数量为0，请刷新首页");
                } else {
                    intent = new Intent(context, ActivityD.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_msg:
                // Opens the message page in the in-app web view, passing a title and the base
                // server URL alongside the page URL.
                Intent intent2 = new Intent(context, MyWebView.class);
                intent2.putExtra("title", "消息");
                intent2.putExtra("gourl", NetUrl.BASE_URL);
                intent2.putExtra("url", "http://portal.example/wolaiyun/message.html");
                startActivity(intent2);

                break;
            case R.id.rl_smart_warehouse_barcode:
                if (orderWaitTransingCount == 0) {
                    showToast("运送中装运单数量为0，请刷新首页");
                } else {
                    rightIn(new Intent(context, SmartWarehouseActivity.class));
                }

                break;
            case R.id.cardview:
                // Passes the help page URL and the cached coordinates as one JSON string; with no
                // cached location, lng and lat are sent as "".
                Gson gson = new Gson();
                Map<String, String> mapUrl = new HashMap<>();
                intent = new Intent(context, HtmlWebView.class);
                mapUrl.put("url", "http://portal.example/wolaiyun_plugin/#/addDriverHelp");
                mapUrl.put("lng", SpUtil.getString(MyApplication.getApplication(), "Longitude", ""));
                mapUrl.put("lat", SpUtil.getString(MyApplication.getApplication(), "Latitude", ""));
                intent.putExtra("params", gson.toJson(mapUrl));
                startActivity(intent);
                break;
            case R.id.tv_loc_status:
                // The label text decides the action: the open-location text asks for confirmation
                // and then opens location; otherwise confirmation closes it. Each choice is also
                // saved as LocStatus.
                if (tvLocStatus.getText().toString().equals("开启定位")) {
                    DialogUtil.creatDialog(getActivity(), "提示信息", 0,
                            new DialogUtil.ResultListener() {
                                @Override
                                public void result(Object obj) {
                                    openLoc();
                                    SpUtil.saveStringLoc(getActivity(), "LocStatus", "open");
                                }
                            });

                } else {
                    DialogUtil.creatDialog(getActivity(), "提示信息", 1,
                            new DialogUtil.ResultListener() {
                                @Override
                                public void result(Object obj) {
                                    closeLoc();
                                    SpUtil.saveStringLoc(getActivity(), "LocStatus", "close");
                                }
                            });
                }


                break;
            default:
                rightIn(new Intent(context, TradingHallActivity.class));
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isCreate) {
            }

        }
    }

    // 跑马灯数据设置
    private void setView() {
        // Clearing first keeps repeated refreshes from stacking duplicate items in the marquee.
        views.clear();
        r_upview.setVisibility(View.VISIBLE);
        try {
            for (int i = 0; i < remindInfoList.size(); i++) {
                // 设置滚动的单个布局
                LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_view, null);

                // 初始化布局的控件
                TextView tv2 = moreView.findViewById(R.id.tv2);
                final RemindInfo remindInfo = remindInfoList.get(i);
                // Only SEC_VIDEO reminders get a click handler, which opens the video player page
                // with that reminder's video URL; other reminders show text only.
                if ("SEC_VIDEO".equals(remindInfo.getRemindType())) {
                    moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent;
                            intent = new Intent(context, HtmlWebView.class);
                            Gson gson = new Gson();
                            Map<String, String> mapUrl = new HashMap<>();
                            mapUrl.put("url", "http://portal.example/wolaiyun_plugin/#/videoplayer");
                            mapUrl.put("videoUrl", remindInfo.getVideoUrl());
                            intent.putExtra("params", gson.toJson(mapUrl));
                            startActivity(intent);
                        }
                    });
                }
                tv2.setText(remindInfo.getRemindMsg());
                // 添加到循环滚动数组里面去
                views.add(moreView);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置数据
        upview.setViews(views);
    }
}
