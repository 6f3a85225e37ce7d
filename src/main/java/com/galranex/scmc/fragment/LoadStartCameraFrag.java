/*
 * Drives the photo step on the way to the loading point. It shows the TU code and, when relevant,
 * the loading warehouse, and it asks for camera and storage permission before opening the camera.
 * When the camera returns successfully, it starts a location request whose result arrives in
 * PhotoHandler. On success the photo at the inherited path is compressed and uploaded with the
 * driver phone, TU code, process and source code. Only for the leave-start photo process does a
 * successful upload go on to fetch the driver's order info and pass it to toNext.
 */
package com.galranex.scmc.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nanchen.compresshelper.CompressHelper;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.enums.AppOperationProcessEnums;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.IntransitionInfo;
import com.galranex.scmc.utils.BaiDuLocaltionHelp;
import com.galranex.scmc.utils.BaiDuSimpleLocationHelp;
import com.galranex.scmc.utils.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 前往装货点，拍照
 */

public class LoadStartCameraFrag extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    public static final String TAG = "LoadStartCameraFrag";
    @BindView(R.id.tv_wharf)
    TextView tvWharf;
    @BindView(R.id.tv_tu_code)
    TextView tvTuNum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.r_navi)
    RelativeLayout r_navi;
    @BindView(R.id.ll_load_start_camera)
    LinearLayout llLoadStart;

    Unbinder unbinder;
    /**
     * Copied from the arguments in onCreate. tuCode, process and sourceCode go into the upload,
     * wharfCode only decides and fills the warehouse label, and lat and lng only go to the
     * navigation helper.
     */
    private String tuCode;
    private String process;
    private String wharfCode;
    private String sourceCode;
    private String lng;
    private String lat;
    /**
     * One helper per fragment instance, reused for every location request started after a photo.
     */
    private BaiDuSimpleLocationHelp baiDuSimpleLocationHelp;

    /**
     * Each value is stored as a String under its own key. All six parameters are Strings, so a
     * swapped argument still compiles, and callers must keep this exact order, with lat before
     * lng.
     */
    public static LoadStartCameraFrag getInstance(String tuCode, String process,String wharfCode,String sourceCode,String lat,String lng) {
        LoadStartCameraFrag f = new LoadStartCameraFrag();
        Bundle args = new Bundle();
        args.putString("tuCode", tuCode);
        args.putString("process", process);
        args.putString("wharfCode", wharfCode);
        args.putString("sourceCode", sourceCode);
        args.putString("lat", lat);
        args.putString("lng", lng);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through getInstance. A fragment created without arguments
        // gets null here, and the next line throws.
        Bundle arguments = getArguments();
        tuCode = arguments.getString("tuCode");
        process = arguments.getString("process");
        wharfCode = arguments.getString("wharfCode");
        sourceCode = arguments.getString("sourceCode");
        lat=getArguments().getString("lat");
        lng=getArguments().getString("lng");
        baiDuSimpleLocationHelp=new BaiDuSimpleLocationHelp();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_start_camera, container, false);
        // The bound fields such as tvTuNum and tvWharf are only usable after this call. The
        // Unbinder is kept so they can be released.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuNum.setText("TU:" + tuCode);
        initWharf();
    }

    /**
     * process is dereferenced only when wharfCode is non-empty, because the || short-circuits. So
     * process must be non-null whenever a warehouse code was passed.
     */
    private void initWharf() {
        // An empty or null wharfCode, or process "140", hides both the warehouse label and the
        // navigation button.
        if(TextUtils.isEmpty(wharfCode)||process.equals("140")){
            tvWharf.setVisibility(View.GONE);
            r_navi.setVisibility(View.GONE);
        }else {
            SpannableString spannableString = new SpannableString("装货仓库：" + wharfCode);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
            // Both spans start after the five-character label, so only the code itself turns black
            // and 1.2 times larger. For wharfCode "A12" the text is 8 characters and the spans
            // cover indices 5 to 8. INCLUSIVE_EXCLUSIVE means text inserted at the start of that
            // range takes the style, but text added at the end does not.
            spannableString.setSpan(colorSpan,"装货仓库：".length(),spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan,"装货仓库：".length(),spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvWharf.setText(spannableString);
        }


    }

    /**
     * One handler serves the three bound views. Any other id is only logged.
     */
    @OnClick({R.id.ll_load_start_camera, R.id.tv_tu_code, R.id.r_navi})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_load_start_camera:
                // The permission check comes first, and it opens the camera directly only when
                // both permissions are already held.
                checkPermission();
                break;
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            case R.id.r_navi:
                // The stored lat and lng strings are handed over as they are, without parsing.
                new BaiDuLocaltionHelp().startGetLocation(getActivity(),lat,lng);
                break;
            default:
                LogUtil.d("id=" + view.getId());
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what turns the raw result into the onPermissionsGranted
        // and onPermissionsDenied callbacks. Without it neither callback runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.d("onRequestPermissionsResult");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, LoadStartCameraFrag.this);
    }

    /**
     * EasyPermissions calls this when at least one requested permission is granted. If only one of
     * the two is granted, it can also call onPermissionsDenied for the same request, and the
     * camera waits for both.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.d("granted");
        //权限通过
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The dialog keeps the request code, which is REQUEST_CODE_101 here. Returning from
        // settings therefore lands in that case of onActivityResult and runs the check again.
        LogUtil.d("deny,requestCode=" + requestCode);
        new AppSettingsDialog.Builder(this).setTitle("拍照权限").setRationale("需要拍照和读取文件的权限，将要跳转到设置界面设置").setRequestCode(requestCode).build().show();
    }

    private void checkPermission() {
        //申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(context, permissions)) {
                LogUtil.d("有权限");
                startCamera();
            } else {
                // The request code must stay equal to the settings-return case in
                // onActivityResult.
                EasyPermissions.requestPermissions(this, "需要拍照和读取文件的权限，请放行", REQUEST_CODE_101, permissions);
                LogUtil.d("需要照和读取文件权限，请放行");
            }
        } else {
            startCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("requestCode=" + requestCode + ",resultCode=" + resultCode);
        switch (requestCode) {
            // 拍照返回
            case REQUEST_CODE_100:
                // A capture that does not return RESULT_OK ends here, with no location request and
                // no upload.
                if (resultCode == Activity.RESULT_OK) {
                    // A fresh handler is made for each photo. The upload waits until the location
                    // helper posts SUCCEED or FAIL to it.
                    PhotoHandler photoHandler=new PhotoHandler(LoadStartCameraFrag.this);
                    baiDuSimpleLocationHelp.startGetLocation(getActivity(), photoHandler,null);
                }
                break;

            // 权限设置返回
            case REQUEST_CODE_101:
                // Only an OK result repeats the permission check. Any other result leaves the flow
                // stopped until the user taps the camera area again.
                if (resultCode == Activity.RESULT_OK) {
                    checkPermission();
                }
                break;
        }
    }

    /**
     * Receives the location outcome. SUCCEED uploads the photo, FAIL shows a toast, and any
     * other value is ignored. Nothing happens once the fragment is no longer reachable.
     */
    private class PhotoHandler extends Handler{

        private WeakReference<LoadStartCameraFrag> fragmentRef;

        public PhotoHandler(LoadStartCameraFrag fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadStartCameraFrag loadStartCameraFrag = fragmentRef.get();
            if (loadStartCameraFrag != null) {
                switch (msg.what){
                    // 定位成功，上传照片
                    case BaiDuSimpleLocationHelp.SUCCEED:
                        // path is inherited from BaseFragment. The file at that path is the one
                        // compressed and sent.
                        File file = new File(path);

                        // Compression writes a second file, and the log line shows the original
                        // and compressed sizes side by side. Only file2 is uploaded.
                        File file2 = CompressHelper.getDefault(context).compressToFile(file);
                        LogUtil.d(Formatter.formatFileSize(context, file.length()) + "," + Formatter.formatFileSize(context, file2.length()));

                        Map<String, String> map = new HashMap<>();
                        map.put("driverTel", phone);
                        map.put("tuCode", tuCode);
                        map.put("process", process);
                        map.put("sourceCode",sourceCode);
                        // The true flag and file2 belong to this photo upload. The order-info
                        // request below passes false and no file.
                        HttpUtil.getData(context, "driverVehicleService", "driverProcessOperation", map, IntransitionInfo.class, true, file2, new HttpCallBack<IntransitionInfo>() {
                            @Override
                            public void onFail(String message) {
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(List<IntransitionInfo> list) {
                                // For any other process a successful upload ends here, and this
                                // screen stays as it is.
                                if (AppOperationProcessEnums.OUT_LEAVE_START_PHOTO.getCode().equals(process)) {
                                    getData();
                                }
                            }
                        });
                        break;
                    // 定位失败
                    case BaiDuSimpleLocationHelp.FAIL:
                        showToast("定位失败，未能获取经纬度信息。");

                        break;
                }

            }


        }
    }

    /**
     * Reloads the driver's order using only the phone number, then passes the returned list
     * unchanged to the inherited toNext. A failure only shows the message.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        HttpUtil.getData(context, "driverVehicleService", "driverTranspOrderInfo", map, IntransitionInfo.class, false, new HttpCallBack<IntransitionInfo>() {
            @Override
            public void onFail(String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(List<IntransitionInfo> list) {
                toNext(list);
            }
        });
    }

}
