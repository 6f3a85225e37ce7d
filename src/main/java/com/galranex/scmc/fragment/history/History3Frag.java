/*
 * Loads the driver's history orders into a pull-to-refresh list, and uploads a photo for one
 * order. getData posts driverTel and refills the shared list in place, and tapping a row opens
 * OrderInfoActivity for that order's code. The adapter receives this fragment and calls ShowPop,
 * which stores tuCode and orderCode before showing a camera/album popup. A camera result arriving
 * in onActivityResult, or an image path arriving in a "topoto1" broadcast, is compressed and sent
 * to postPhoto with those stored codes, which then refreshes the list. ShowPop must therefore run
 * before either photo path, or the upload carries stale or null codes.
 */
package com.galranex.scmc.fragment.history;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.TextHttpResponseHandler;
import com.nanchen.compresshelper.CompressHelper;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.OrderInfoActivity;
import com.galranex.scmc.adapter.History1Adapter;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpClientUtil;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.CommonJson4List;
import com.galranex.scmc.module.IntransitionInfo;
import com.galranex.scmc.module.OrderInfo;
import com.galranex.scmc.utils.LogUtil;
import com.galranex.scmc.utils.OtherUtil;
import com.galranex.scmc.utils.PermissionListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class History3Frag extends BaseFragment implements OnRefreshLoadmoreListener {

    private int index;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<OrderInfo> list;
    private History1Adapter adapter;
    /**
     * Set only by ShowPop and read by postPhoto from both the camera and broadcast paths, so they
     * describe the row whose popup was opened last.
     */
    String tuCode;
    String orderCode;
    private PopupWindow mPopupWindow;
    Unbinder unbinder;
    private Context context;
    /**
     * Public flag that something outside this class can raise; onResume then refreshes once and
     * clears it.
     */
    public boolean hasEntryReview;
    /**
     * Self reference handed to History1Adapter so a row can call ShowPop on this fragment.
     */
    private History3Frag history3Frag;
    /**
     * Request code 1111, passed with the host activity rather than this fragment to the gallery
     * helper.
     */
    private int PHOTO_PICKED_WITH_DATA = 1111;
    private MyReceiverPoto myReceiverPoto;


    public static History3Frag getInstance(int index) {
        History3Frag frag = new History3Frag();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the arguments carry no "index".
        index = getArguments().getInt("index", 0);
        history3Frag = this;
        // The activity is captured once so that registerReceiver here and unregisterReceiver in
        // onDestroy use the same Context.
        context = getActivity();

        // 注册广播接收者
        myReceiverPoto = new MyReceiverPoto();
        IntentFilter intentFilterPoto = new IntentFilter();
        // Only broadcasts with exactly this action reach MyReceiverPoto, and the sender must use
        // the same string.
        intentFilterPoto.addAction("topoto1");
        // 开启广播的接收功能
        context.registerReceiver(myReceiverPoto, intentFilterPoto);

        // The popup is built in onCreate, before any view exists, so ShowPop can show it at any
        // later point.
        creatPop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_history_3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(myReceiverPoto);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before any refresh so setUserVisibleHint and the async callbacks know the bound
        // views exist.
        isViewCreated = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_in_right);
        recyclerView.setLayoutAnimation(animationController);
        // The adapter keeps this same list object, so getData must clear and addAll rather than
        // assign a new list.
        list = new ArrayList<>();

        adapter = new History1Adapter(list, getActivity(), history3Frag);
        adapter.setOnItemClickListener(new History1Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderCode", list.get(position).getOrderCode());
                // Request code 0 is ignored by onActivityResult, which reacts only to
                // REQUEST_CODE_100.
                startActivityForResult(intent, 0);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.scale_current_100_to_100);
            }
        });

        recyclerView.setAdapter(adapter);

        // A zero-delay auto refresh loads the list as soon as the view is ready; the refresh ends
        // up in onRefresh and then getData.
        mRefreshLayout.autoRefresh(0);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Cleared again in onDestroyView, after ButterKnife has nulled the bound views.
     */
    boolean isViewCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists or after it is gone, when
        // mRefreshLayout is not bound.
        if (isVisibleToUser && isViewCreated) {
            mRefreshLayout.autoRefresh(0);
        }
    }

    public void ShowPop(View v, String tuCode, String orderCode) {
        this.tuCode = tuCode;
        this.orderCode = orderCode;
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void creatPop() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_image_select, null);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvAlbum = view.findViewById(R.id.tv_album);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the camera or asks for permissions, and the popup is closed either way.
                checkPermission();
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionPoto();
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // Passing focusable true together with a non-null background drawable lets the popup close
        // on an outside touch or Back.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.MyPopAnimation3);
    }

    private void checkPermission() {
        // Android 4.4及以上申请一组权限，这里为相机和内存卡写入权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] perms = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (EasyPermissions.hasPermissions(context, perms)) {
                LogUtil.d("有权限");
                startCamera();// 调用照相机
            } else {
                // When permissions are missing, this call does not start the camera. It only asks
                // the user under REQUEST_CODE_100.
                EasyPermissions.requestPermissions(this, "需要拍照和读取文件的权限，请放行", REQUEST_CODE_100, perms);
                LogUtil.d("需要照和读取文件权限，请放行");
            }
        } else {
            startCamera();// 调用照相机
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the ButterKnife fields are null, so isViewCreated is cleared to stop late
        // callbacks from using them.
        unbinder.unbind();
        isViewCreated = false;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // There is no paging, so load-more ends at once and the footer stops spinning.
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData(refreshlayout);
    }

    /**
     * phone comes from BaseFragment. The reply's list replaces the whole displayed list, and there
     * is no merging.
     */
    private void getData(RefreshLayout refreshlayout) {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        HttpClientUtil.postJson("transportOrderService", "appGetDriverHistoryOrder", map, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.d("onFailure=" + responseString);
                // On failure the spinner stops and the current list stays as it was.
                stopRefresh(refreshlayout);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.d("onSuccess=" + responseString);
                // The spinner is stopped before parsing, so it stops even when the reply holds no
                // data.
                stopRefresh(refreshlayout);
                CommonJson4List<OrderInfo> jsonResult = CommonJson4List.fromJson(responseString, OrderInfo.class);
                // An empty or missing data list shows a toast, and the list below is still
                // cleared, so the screen ends up empty.
                if (jsonResult.getData() == null || jsonResult.getData().size() == 0) {
                    showToast("暂无数据");
                }
                list.clear();
                if (jsonResult.getData() != null) {
                    list.addAll(jsonResult.getData());
                }
                adapter.notifyDataSetChanged();
                // The view may be gone (and unbound) by the time the reply arrives.
                if (isViewCreated) {
                    recyclerView.scheduleLayoutAnimation();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reacts once per raised flag: resetting it stops every later resume from triggering
        // another refresh.
        if (hasEntryReview) {
            mRefreshLayout.autoRefresh(0);
            mRefreshLayout.setOnRefreshLoadmoreListener(this);
            hasEntryReview = false;
        }
    }

    public void stopRefresh(RefreshLayout refreshlayout) {
        // finishRefresh is called only while a refresh is running, so a call that comes after the
        // view has stopped refreshing does nothing.
        if (refreshlayout.isRefreshing()) {
            refreshlayout.finishRefresh();
        }
    }


    /**
     * 动态请求读写存储权限，允许后打开相册
     */

    public void permissionPoto() {
        // requestRunPermisssion comes from BaseFragment. The gallery opens only in onGranted, and
        // each denied permission gets its own toast.
        requestRunPermisssion(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new
                PermissionListener() {
                    @Override
                    public void onGranted() { // 权限允许执行内容——打开相册
                        OtherUtil.doPickPhotoFromGallery(PHOTO_PICKED_WITH_DATA, getActivity());
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        for (String permision : deniedPermission) {
                            showToast("被拒绝的权限：" + permision);
                        }
                    }
                });
    }

    final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    private String paths;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with REQUEST_CODE_100 and RESULT_OK is taken as a finished camera capture.
        // Cancelled or other results fall through to super only.
        if (requestCode == REQUEST_CODE_100 && resultCode == Activity.RESULT_OK) {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }

            //源文件
            File file = new File(path);
            //把原文件压缩成新文件
            File newFile = CompressHelper.getDefault(context).compressToFile(file);
            LogUtil.d(Formatter.formatFileSize(context,file.length()) +","+ Formatter.formatFileSize(context,newFile.length()));

            postPhoto(newFile, tuCode, orderCode);
        }
        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the file with the stored codes and a fixed process value of "300", and success
     * triggers a fresh history load.
     */
    private void postPhoto(File mfile, String tuCode, String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("tuCode", tuCode);
        map.put("process", "300");
        map.put("orderCode", orderCode);
        // HttpUtil.getData parses the reply as IntransitionInfo and calls back with a message on
        // failure or a list on success.
        HttpUtil.getData(context, "driverVehicleService", "driverProcessOperation", map, IntransitionInfo.class, true, mfile, new HttpCallBack<IntransitionInfo>() {
            @Override
            public void onFail(String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(List<IntransitionInfo> list) {
                showToast("上传成功");
                // The view may be gone (and unbound) by the time the upload finishes.
                if (isViewCreated) {
                    mRefreshLayout.autoRefresh(0);
                    mRefreshLayout.setOnRefreshLoadmoreListener(History3Frag.this);
                }
            }
        });


    }


    /**
     * Non-static inner class, so it reads this fragment's tuCode and orderCode and calls its
     * postPhoto.
     */
    public class MyReceiverPoto extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("topoto1")) {

                // The path is kept in the paths field as well as used right away.
                paths = intent.getStringExtra("paths");
                File file = new File(paths);
                //把原文件压缩成新文件
                File newFile = CompressHelper.getDefault(context).compressToFile(file);
                LogUtil.d(Formatter.formatFileSize(context,file.length()) +","+ Formatter.formatFileSize(context,newFile.length()));

                postPhoto(newFile, tuCode, orderCode);
            }
        }
    }
}
