/*
 * Shows a transport unit's code with a QR image and a barcode built from it, and lets the driver
 * take a photo that is uploaded as a process step. getInstance stores tuCode, process1 and
 * process2 as arguments, onCreate reads them back, and onViewCreated fills the bound views and
 * draws both codes. Tapping the camera area runs checkPermission, which starts the camera directly
 * or asks EasyPermissions first. When the camera returns RESULT_OK for REQUEST_CODE_100, postPhoto
 * compresses the file at the inherited path and uploads it with process2, while process1 only goes
 * into the QR content.
 */
package com.galranex.scmc.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.nanchen.compresshelper.CompressHelper;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.LoadBarCodeActivity;
import com.galranex.scmc.activity.TuAcceptActivity;
import com.galranex.scmc.base.BaseFragment;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.IntransitionInfo;
import com.galranex.scmc.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the outcome of a request back
 * through onPermissionsGranted and onPermissionsDenied.
 */
public class InOutSignFrag extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_tu_code)
    TextView tvTuCode;
    /**
     * Holds the binding that ButterKnife.bind returns in onCreateView. The annotated view fields
     * are only set while that binding is active.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_in_desc)
    TextView tvInDesc;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.tv_out_desc)
    TextView tvOutDesc;
    @BindView(R.id.ll_out_load_start_camera)
    LinearLayout llOutLoadStartCamera;
    /**
     * Filled only from the arguments bundle, so the fragment must be created through getInstance
     * or onCreate finds no arguments to read.
     */
    private String tuCode;
    private String process1;
    private String process2;


    /**
     * Puts the three values into the arguments bundle instead of fields, because Android restores
     * arguments when it recreates the fragment.
     */
    public static InOutSignFrag getInstance(String tuCode, String process1, String process2) {

        InOutSignFrag inOutSignFrag = new InOutSignFrag();
        Bundle bundle = new Bundle();
        bundle.putString("tuCode", tuCode);
        bundle.putString("process1", process1);
        bundle.putString("process2", process2);
        inOutSignFrag.setArguments(bundle);
        return inOutSignFrag;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        tuCode = bundle.getString("tuCode");
        process1 = bundle.getString("process1");
        process2 = bundle.getString("process2");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_load_sign_in_out, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label shows the code with a "TU:" prefix. Tapping it opens the detail screen through
        // onViewClicked.
        tvTuCode.setText("TU:" + tuCode);
        initQR();
    }

    /**
     * One handler serves two ids. The TU label opens TuAcceptActivity with tuCode through the
     * inherited rightIn, and the camera area goes through the permission check first.
     */
    @OnClick({R.id.tv_tu_code, R.id.ll_out_load_start_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tu_code:
                Intent intent = new Intent(context, TuAcceptActivity.class);
                intent.putExtra("tuCode", tuCode);
                rightIn(intent);
                break;
            case R.id.ll_out_load_start_camera:
                checkPermission();
                break;
        }
    }

    /**
     * Builds the QR payload from a map of driverTel (the inherited phone), tuCode and process1.
     * The map is turned into JSON with fastjson and then into Base64 with NO_WRAP, so the encoded
     * text has no line breaks. The Base64 string, not the raw JSON, is what the QR bitmap carries.
     * The barcode holds tuCode alone.
     */
    private void initQR() {
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        map.put("tuCode", tuCode);
        map.put("process", process1);
        String code = JSON.toJSONString(map);
        // getBytes() uses the platform default charset, so non-ASCII values are encoded in that
        // charset before Base64.
        code = Base64.encodeToString(code.getBytes(), Base64.NO_WRAP);
        Bitmap qrBitmap = creteQrBitmap(code);
        // If creteQrBitmap returns null, the view keeps whatever image the layout gave it.
        if (qrBitmap != null) {
            ivQrCode.setImageBitmap(qrBitmap);
        }
        Bitmap bitmap = null;
        // Barcode creation can throw for input it cannot encode. The exception is only logged, and
        // ivBarCode then keeps its layout image.
        try {
            bitmap = CreateOneDCode(tuCode);

        } catch (Exception e) {
            LogUtil.d("生成一维码失败");
        }
        if (bitmap != null) {
            ivBarCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            // Only REQUEST_CODE_100 is handled here, and a cancelled or failed result does
            // nothing.
            case REQUEST_CODE_100:
                if (resultCode == Activity.RESULT_OK) {
                    postPhoto();
                }
                break;
        }
    }

    /**
     * Compresses the photo found at the inherited path and sends the compressed file together with
     * driverTel, tuCode and process2 to driverProcessOperation. A failure shows the server message
     * as a toast, and a success hands the returned list to the inherited toNext.
     */
    private void postPhoto() {
        File originalFile = new File(path);
        // CompressHelper writes a separate file, so the original at path stays in place. The log
        // line compares the two sizes.
        File newFile = CompressHelper.getDefault(context).compressToFile(originalFile);
        LogUtil.d(Formatter.formatFileSize(context, originalFile.length()) + "," + Formatter.formatFileSize(context, newFile.length()));
        Map<String, String> map = new HashMap<>();
        map.put("driverTel", phone);
        map.put("tuCode", tuCode);
        map.put("process", process2);
        HttpUtil.getData(context, "driverVehicleService", "driverProcessOperation", map, IntransitionInfo.class, true, newFile, new HttpCallBack<IntransitionInfo>() {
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
     * A barcode tap opens LoadBarCodeActivity with plain startActivity, while the TU label goes
     * through rightIn.
     */
    @OnClick(R.id.iv_bar_code)
    public void onBarCodeClicked(View view) {
        Intent intent = new Intent(context, LoadBarCodeActivity.class);
        intent.putExtra("tuCode", tuCode);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.d("onRequestPermissionsResult");
        // Passing the result on to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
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
        // Any denial shows a dialog that sends the user to the app settings. The original
        // requestCode is carried through to it.
        AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
        builder.setTitle("拍照权限").setRationale("需要拍照和读取文件的权限，将要跳转到设置界面设置").setPositiveButton("同意")
                .setRequestCode(requestCode).build().show();
    }


    /**
     * Below KITKAT the camera starts without any check. From KITKAT on, both CAMERA and
     * WRITE_EXTERNAL_STORAGE must already be held, or they are requested with REQUEST_CODE_100.
     */
    private void checkPermission() {
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(context, perms)) {
                LogUtil.d("有权限");
                startCamera();
            } else {
                // The answer arrives in onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "需要拍照和读取文件的权限，请放行", REQUEST_CODE_100, perms);
                LogUtil.d("需要照和读取文件权限，请放行");
            }
        } else {
            startCamera();
        }
    }

}
