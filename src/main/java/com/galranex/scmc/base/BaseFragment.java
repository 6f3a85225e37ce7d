/*
 * Shared base for fragments. onCreate takes the host activity as context and loads the saved login
 * and SIM values. The remaining members are helpers that subclasses call: runtime permission
 * requests answered through a PermissionListener, toasts and a progress dialog, QR and CODE_39
 * bitmaps, a broadcast built from the first in-transit record, camera capture into a fixed file,
 * and slide transitions. requestRunPermisssion keeps its listener in a field that
 * onRequestPermissionsResult reads later, so a second request made before the first answer arrives
 * sends that answer to the newer listener.
 */
package com.galranex.scmc.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.galranex.scmc.R;
import com.galranex.scmc.module.IntransitionInfo;
import com.galranex.scmc.module.JpushInfo;
import com.galranex.scmc.utils.PermissionListener;
import com.galranex.scmc.utils.ProgressDialogUtil;
import com.galranex.scmc.utils.SpUtil;
import com.galranex.scmc.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {

    public static final String PICTURE_FILE = "temp.jpg";
    /**
     * startCamera launches the camera with code 100, so its result arrives in onActivityResult
     * under this code.
     */
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_101 = 101;

    public static final int REQUEST_CODE_102 = 102;

    protected Context context;
    private ProgressDialogUtil dialogUtil;
    protected String account;
    protected String pwd;
    protected String fullName;
    protected String phone;

    protected String simSerialNumber;

    /**
     * This is the external storage root plus /SCMC/Camera/temp.jpg, built when the instance is
     * created. Every capture by startCamera writes to this same file, replacing the last one.
     */
    public String path = Environment.getExternalStorageDirectory() + "/SCMC/Camera/" + PICTURE_FILE;

    private static final int PERMISSION_REQUESTCODE = 103;
    private PermissionListener mListener;

    protected Bitmap qrCodeImage;
    protected int messageWhat = 1000;
    protected int messageDelay = 120 * 1000;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is the host activity, so it is non-null only while the fragment is attached,
        // as it is in onCreate.
        context = getActivity();
        dialogUtil = new ProgressDialogUtil(context);

        account = SpUtil.getString(context, "userName", "");
        pwd = SpUtil.getString(context, "password", "");
        phone = SpUtil.getString(context, "photoNumber", "");
        fullName = SpUtil.getString(context, "fullName", "");
        // Each value defaults to an empty string when nothing is stored under its key.
        simSerialNumber = SpUtil.getString(context, "simSerialNumber", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The progress dialog is closed together with the view it belongs to.
        dialogUtil.dismissDialog();
        if (qrCodeImage != null && !qrCodeImage.isRecycled()) {
            qrCodeImage = null;
        }
    }

    /**
     * Only permissions not yet granted are requested. If every one is already granted, or the
     * array is empty, onGranted runs at once with no system dialog. A null listener makes either
     * path throw NullPointerException.
     */
    public void requestRunPermisssion(String[] permissions, PermissionListener mListener) {
        this.mListener = mListener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(getActivity(), permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        if (!permissionList.isEmpty()) {
            // The request goes through this fragment, so the result reaches its
            // onRequestPermissionsResult below. Code 103 keeps it apart from the permission
            // requests (100 to 102) that subclasses make themselves.
            requestPermissions(permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQUESTCODE);
        } else {
            mListener.onGranted();
        }
    }

    /**
     * Hands the answer to the listener stored by requestRunPermisssion: onGranted when every
     * permission is granted, otherwise onDenied with the refused ones (none if the request was
     * interrupted).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUESTCODE) {
            List<String> deniedPermissions = new ArrayList<>();
            // permissions and grantResults are parallel arrays, so index i pairs a permission with
            // its result.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (grantResults.length > 0 && deniedPermissions.isEmpty()) {
                mListener.onGranted();
            } else {
                mListener.onDenied(deniedPermissions);
            }
        }
    }

    protected void showToast(Context context, String content) {
        ToastUtil.showLong(context, content);
    }

    protected void showToast(String content) {
        ToastUtil.showLong(context, content);
    }

    protected void showProgress() {
        dialogUtil.showDialog();
    }

    protected void dismissProgress() {
        dialogUtil.dismissDialog();
    }

    protected Bitmap creteQrBitmap(String code) {

        // The QR image is requested at 400 by 400 pixels.
        return CodeUtils.createImage(code, 400, 400, null);
    }

    /**
     * 创建一维条形码（CODE_39）
     */
    protected Bitmap CreateOneDCode(String value) throws WriterException {
        //生成条形码的核心类
        MultiFormatWriter mMultiFormatWriter = new MultiFormatWriter();
        //编码一维条形码
        BitMatrix bitMatrix = mMultiFormatWriter.encode(value, BarcodeFormat.CODE_39, 500, 200);
        // The size is taken from the matrix, not from the 500 and 200 requested, because the
        // encoder can return a wider matrix when the code needs more modules than the width
        // allows.
        int width = bitMatrix.getWidth();  //像素点的宽
        int height = bitMatrix.getHeight();
        // The array starts as all zeros, which is transparent in ARGB_8888, so only the bars
        // become black and the gaps stay transparent rather than white.
        int[] pixels = new int[width * height];//像素点的个数
        //逐行填充黑色像素
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                    if(bitMatrix.get(j, i)) {
                        // The layout is row-major; with width 500, the cell at column 3, row 2 is
                        // index 2 * 500 + 3 = 1003.
                        pixels[i * width + j] = Color.BLACK;
                    }
            }
        }
        // ARGB_8888 keeps the alpha channel, so the unset pixels stay transparent.
        Bitmap mBitmap =  Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //在固定的区域把数据展示出来
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return mBitmap;
    }

    /**
     * This works like CreateOneDCode but requests 800 by 400. Because it is static, it can be
     * called without a fragment instance.
     */
    public static Bitmap CreateBigOneDCode(String value) throws WriterException {
        //生成条形码的核心类
        MultiFormatWriter mMultiFormatWriter = new MultiFormatWriter();
        //编码一维条形码
        BitMatrix bitMatrix = mMultiFormatWriter.encode(value, BarcodeFormat.CODE_39, 800, 400);
        int width = bitMatrix.getWidth();  //像素点的宽
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];//像素点的个数
        //逐行填充黑色像素
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                    if(bitMatrix.get(j, i)) {
                        pixels[i * width + j] = Color.BLACK;
                    }
            }
        }
        Bitmap mBitmap =  Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //在固定的区域把数据展示出来
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return mBitmap;
    }

    /**
     * Only the first element is used; an empty list throws IndexOutOfBoundsException. The data
     * goes out as a broadcast with action "toNext" to this app's own receivers only.
     */
    protected void toNext(List<IntransitionInfo> infoList) {

        Intent intent = new Intent();
        intent.setAction("toNext");
        intent.setPackage(context.getPackageName());

        // sourceCode is sent twice: inside jpushInfo and as its own extra. For putExtra to accept
        // a JpushInfo, the class must be Serializable or Parcelable.
        JpushInfo jpushInfo = new JpushInfo();
        jpushInfo.setProcessList(infoList.get(0).getProcessList());
        jpushInfo.setPdaQrCode(infoList.get(0).getPdaQrCode());
        jpushInfo.setSourceCode(infoList.get(0).getSourceCode());
        intent.putExtra("jpushInfo", jpushInfo);
        intent.putExtra("wharfName", infoList.get(0).getWharfName());
        intent.putExtra("frontLineUpCount", infoList.get(0).getFrontLineUpCount());
        intent.putExtra("intoFacotryTime", infoList.get(0).getIntoFacotryTime());
        intent.putExtra("sourceCode", infoList.get(0).getSourceCode());
        intent.putExtra("lat", infoList.get(0).getLat());
        intent.putExtra("lng", infoList.get(0).getLng());
        intent.putExtra("tuCode", infoList.get(0).getTuCode());

        intent.putExtra("sourceName", infoList.get(0).getSourceName());
        intent.putExtra("dcName", infoList.get(0).getDcName());

        intent.putExtra("dcInfo", infoList.get(0).getDcInfo());
        intent.putExtra("sourceInfo", infoList.get(0).getSourceInfo());
        intent.putExtra("dcCode", infoList.get(0).getDcCode());

        intent.putExtra("showBarCodeOnUnloadSign", infoList.get(0).getShowBarCodeOnUnloadSign());
        intent.putExtra("showBarCodeOnLoadSign", infoList.get(0).getShowBarCodeOnLoadSign());

        intent.putExtra("unloadApplointFlag", infoList.get(0).getUnloadApplointFlag());

        try {
            intent.putExtra("qrCodeForWhUnloading", infoList.get(0).getQrCodeForWhUnloading());
        } catch (Exception e) {
            e.printStackTrace();
        }

        context.sendBroadcast(intent);

    }

    /**
     * Returns whether the target file exists or could be created. If it cannot, no camera is
     * started and false is returned.
     */
    protected boolean startCamera() {
        // 启动相机，拍摄照片
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定照相结果存放的临时文件
        boolean isCreate = FileUtils.createOrExistsFile(path);
        if (isCreate) {
            File file = new File(path);
            Uri imageUri = Uri.fromFile(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(getActivity(), "com.galranex.scmc.fileprovider", file);
            }
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The request goes through the fragment's own startActivityForResult, so the
            // fragment's onActivityResult receives the result; the photo is in path, not in the
            // result intent.
            startActivityForResult(intentCamera, REQUEST_CODE_100);
        }
        return isCreate;
    }

    /**
     * 从右往左入场上一页消失
     *
     * @param intent Intent
     */
    public void rightIn(Intent intent){
        startActivity(intent);
        // If the fragment is detached, getActivity() is null and this throws NullPointerException.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.scale_current_100_to_100);
    }
    /**
     * 当前页向右退出
     */
    protected void rightOut(){
        // This only sets the animation and does not finish anything; call it right after the
        // activity is finished.
        getActivity().overridePendingTransition(R.anim.scale_current_100_to_100, R.anim.slide_out_right);

    }
}
