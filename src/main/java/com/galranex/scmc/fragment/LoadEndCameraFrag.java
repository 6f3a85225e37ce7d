/*
 * Lets the driver photograph the end of a load step for one TU, and uploads the photo only after a
 * location lookup succeeds. A tap on ll_load_end_camera runs checkPermission, then the inherited
 * startCamera. A RESULT_OK for REQUEST_CODE_100 starts BaiDuSimpleLocationHelp with a
 * PhotoHandler, which on SUCCEED compresses and uploads the photo with process and sourceCode.
 * After the upload, getData may fetch the driver's transport order, depending on the returned
 * process list and on process.
 */
package com.galranex.scmc.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.galranex.scmc.utils.BaiDuSimpleLocationHelp;
import com.galranex.scmc.utils.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LoadEndCameraFrag extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    public static final String TAG = "LoadEndCameraFrag";
    /**
     * Created once in onCreate and reused for every photo taken on this screen.
     */
    private BaiDuSimpleLocationHelp baiDuSimpleLocationHelp;
    @BindView(R.id.tv_tu_code)
    TextView tvTuNum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_load_end_camera)
    LinearLayout llLoadEnd;
    Unbinder unbinder;

    /**
     * Read from the arguments bundle in onCreate, so the fragment has to be created through
     * getInstance. process selects the step that is reported, and sourceCode is only passed on in
     * the upload.
     */
    private String tuCode;
    private String process;
    private String sourceCode;


    /**
     * Stores the three values as arguments so that they survive when the system recreates the
     * fragment.
     */
    public static LoadEndCameraFrag getInstance(String tuCode, String process, String sourceCode) {

        LoadEndCameraFrag loadEndFrag = new LoadEndCameraFrag();
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("process", process);
        bundle.putString("sourceCode", sourceCode);
        loadEndFrag.setArguments(bundle);
        return loadEndFrag;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        tuCode = bundle.getString("tuCode");
        process = bundle.getString("process");
        sourceCode = bundle.getString("sourceCode");
        baiDuSimpleLocationHelp = new BaiDuSimpleLocationHelp();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_end_camera, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTuNum.setText("TU:" + tuCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.d("onRequestPermissionsResult");
        // Forwarding the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.d("granted");
        // Called when any one is granted: the camera needs both.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.d("deny");
        AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
        // No positive-button text is set here, so the dialog uses the library's default.
        builder.setTitle("拍照权限").setRationale("需要拍照和读取文件的权限，将要跳转到设置界面设置").setRequestCode(requestCode).build().show();
    }


    /**
     * Below KITKAT the camera starts without a check. Otherwise it starts only if CAMERA and
     * WRITE_EXTERNAL_STORAGE are both held, and if not, they are requested with REQUEST_CODE_100.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(context, perms)) {
                LogUtil.d("有权限");
                startCamera();
            } else {
                EasyPermissions.requestPermissions(this, "需要拍照和读取文件的权限，请放行", REQUEST_CODE_100, perms);
                LogUtil.d("需要照和读取文件权限，请放行");
            }
        } else {
            startCamera();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_100:
                if (resultCode == Activity.RESULT_OK) {
                    // A new handler is created for each returned photo. The location helper
                    // reports its outcome to it as a Message whose what is SUCCEED or FAIL.
                    PhotoHandler photoHandler = new PhotoHandler(this);
                    baiDuSimpleLocationHelp.startGetLocation(getActivity(), photoHandler, null);
                }
                break;
        }
    }

    /**
     * tv_tip is wired to this handler as well, but it falls through to default, which only logs
     * the view id.
     */
    @OnClick({R.id.ll_load_end_camera, R.id.tv_tu_code, R.id.tv_tip})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_load_end_camera:
                checkPermission();
                break;

            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            default:
                LogUtil.d("id=" + view.getId());
                break;
        }

    }

    /**
     * Requests driverTranspOrderInfo with only driverTel, passing false and no file, unlike the
     * upload. A success passes the list to toNext, and a failure shows a toast.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        HttpUtil.getData(context, "driverVehicleService", "driverTranspOrderInfo", map, IntransitionInfo.class, false, new HttpCallBack<IntransitionInfo>() {
            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(List<IntransitionInfo> list) {
                toNext(list);
            }
        });
    }


    /**
     * Uploads the photo once the location lookup has finished.
     */
    private class PhotoHandler extends Handler {

        /**
         * A weak reference, so that a message arriving after the fragment has been collected is
         * dropped instead of keeping the fragment alive.
         */
        private WeakReference<LoadEndCameraFrag> fragmentRef;

        public PhotoHandler(LoadEndCameraFrag loadEndCameraFrag) {
            fragmentRef = new WeakReference<LoadEndCameraFrag>(loadEndCameraFrag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadEndCameraFrag fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case BaiDuSimpleLocationHelp.SUCCEED:
                        // The photo file is read from the outer fragment's path only after the
                        // location is known, and the compressed copy is uploaded.
                        File originalFile = new File(path);
                        File newFile = CompressHelper.getDefault(context).compressToFile(originalFile);
                        LogUtil.d(Formatter.formatFileSize(context, originalFile.length()) + "," + Formatter.formatFileSize(context, newFile.length()));
                        Map<String, String> map = new HashMap<>();
                        map.put("driverTel", phone);
                        map.put("tuCode", tuCode);
                        map.put("process", process);
                        map.put("sourceCode", sourceCode);
                        HttpUtil.getData(context, "driverVehicleService", "driverProcessOperation", map, IntransitionInfo.class, true, newFile, new HttpCallBack<IntransitionInfo>() {
                            @Override
                            public void onFail(String msg) {
                                showToast(msg);

                            }

                            @Override
                            public void onSuccess(List<IntransitionInfo> list) {
                                // isSign stays false when the list is empty or the first entry's
                                // process list is null. It becomes true only if that list contains
                                // "310", which skips the follow-up fetch.
                                boolean isSign = false;
                                if (list.size() > 0) {
                                    IntransitionInfo info = list.get(0);
                                    if (info.getProcessList() != null) {
                                        isSign = info.getProcessList().contains("310");
                                    }
                                }
                                // getCode().equals(process) is false when process is null, so a
                                // missing argument never triggers getData. Example: the first
                                // entry's process list is ["300"] and process equals the
                                // OUT_LOAD_END_PHOTO code, so getData runs.
                                if (!isSign && AppOperationProcessEnums.OUT_LOAD_END_PHOTO.getCode().equals(process)) {
                                    getData();
                                }
                            }
                        });
                        break;
                    // FAIL shows a location-failure toast. Any other message code is ignored.
                    case BaiDuSimpleLocationHelp.FAIL:
                        showToast("定位失败，未能获取经纬度信息。");
                        break;
                }
            }
        }
    }
}
