/*
 * Shows a login screen that first asks, once, for acceptance of the user and privacy agreements.
 * It then validates the account and password fields, gathers device, network and SIM details, and
 * posts them with an MD5 digest of the password to appUserService/appUserLogin. A login tap flows
 * through onViewClicked, checkPermission and loginApp. The server callback hands the first
 * returned User to saveUserData, which stores the account data and opens MainActivity. loginApp
 * writes the pwd and simSerNum fields before the request and saveUserData reads them afterwards,
 * so those two fields carry state across the asynchronous call.
 */
package com.galranex.scmc.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.webview.MyWebView;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.http.NetUrl;
import com.galranex.scmc.module.User;
import com.galranex.scmc.utils.LocationUtil;
import com.galranex.scmc.utils.LogUtil;
import com.galranex.scmc.utils.OtherUtil;
import com.galranex.scmc.utils.SpUtil;
import com.galranex.scmc.utils.base64.CryptoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate through
 * LoginActivity_ViewBinding, so they are null before that call.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.btn_login)
    SuperButton btnLogin;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_res)
    TextView tv_res;
    @BindView(R.id.nameInputLayout)
    TextInputLayout nameInputLayout;
    @BindView(R.id.pwdInputLayout)
    TextInputLayout pwdInputLayout;
    @BindView(R.id.tv_forget)
    TextView tv_forget;

    /**
     * SIM serial, or the device-derived substitute chosen in loginApp, kept so saveUserData can
     * store the same value once the login reply arrives.
     */
    private String simSerNum;
    /**
     * Trimmed password of the latest attempt; saveUserData digests it again for storage, so it
     * must be set before the request callback runs.
     */
    private String pwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // INVISIBLE rather than GONE hides the icon while keeping its space in the title bar.
        ivNavigation.setVisibility(View.INVISIBLE);
        tvTitle.setText(getResources().getText(R.string.login));

        // The agreement dialog appears on every start until its accept button stores "Y" under
        // acceptPrivacy; any non-empty stored value skips it.
        if (StringUtils.isEmpty(SpUtil.getString(context,"acceptPrivacy",""))){
            openPop();
        }
    }

    /**
     * Builds and shows the modal agreement dialog: explanatory text with two red, underline-free
     * links that open the agreement pages in MyWebView, an exit button, and an accept button that
     * records consent.
     */
    private void openPop() {
        Dialog dlgm = new Dialog(context, R.style.mydlgstyle);
        View view = LayoutInflater.from(this).inflate(R.layout.item_privacy_dlg, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        Button btnExit = view.findViewById(R.id.btn_exit);
        Button btnEnter = view.findViewById(R.id.btn_enter);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlgm.dismiss();
                // Ends the whole process without saving the flag, so the dialog returns on the
                // next start.
                System.exit(0);
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlgm.dismiss();
                // Only this path writes acceptPrivacy, the value onCreate checks before opening
                // the dialog.
                SpUtil.saveString(context,"acceptPrivacy","Y");
            }
        });
        // The message is assembled in order: lead text, first link, joining character, second
        // link, closing text; each link's spans are set on its own SpannableString from 0 to its
        // length, so they cover exactly the bracketed title once appended.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String str = "请你务必审慎阅读、充分理解\"用户协议\"和\"隐私协议\"各条款，包括但不限于：为你提供及时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。你可阅读";
        builder.append(str);

        SpannableString str1 = new SpannableString("《用户协议》");
        str1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes an empty title, the agreement page address and NetUrl.BASE_URL as the
                // gourl extra.
                Intent intent1 = new Intent(context, MyWebView.class);
                intent1.putExtra("title", "");
                intent1.putExtra("url", "http://agreements.example/userAgreement_20200925.html");
                intent1.putExtra("gourl", NetUrl.BASE_URL);
                startActivity(intent1);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                //取消下划线
                ds.setUnderlineText(false);
            }
        }, 0, "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置前景色
        str1.setSpan(new ForegroundColorSpan(Color.RED), 0, "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(str1);
        builder.append("和");

        SpannableString str2 = new SpannableString("《隐私协议》");
        str2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent2 = new Intent(context, MyWebView.class);
                intent2.putExtra("title", "");
                intent2.putExtra("url", "http://agreements.example/privacyAgreement_20200925.html");
                intent2.putExtra("gourl", NetUrl.BASE_URL);
                startActivity(intent2);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                //取消下划线
                ds.setUnderlineText(false);
            }
        }, 0, "《隐私协议》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置前景色
        str2.setSpan(new ForegroundColorSpan(Color.RED), 0, "《隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(str2);

        String str3 = "了解详情信息。如你\"同意\"，请点击同意开始接受我们的服务。";
        builder.append(str3);
        tvMessage.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // both links would be inert.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        dlgm.setContentView(view);
        // Touches outside the dialog do not close it, so leaving it normally goes through one of
        // the two buttons.
        dlgm.setCanceledOnTouchOutside(false);
        // After show, the content view gets a fixed width equal to the initScreenWH value minus
        // 75dp converted by dip2px, with wrap-content height; for example 1080 px less 225 px
        // (75dp at density 3) gives 855 px.
        dlgm.show();
        //主动适配手机宽度
        view.setLayoutParams(new FrameLayout.LayoutParams((OtherUtil.initScreenWH(context) - OtherUtil.dip2px(context, 75f)), ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * One handler for three bound views, dispatched on view id: login is gated by the permission
     * check, the other two simply open DriverResActivity and ForGetPwdAcivity.
     */
    @OnClick({R.id.btn_login, R.id.tv_res, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // When the permission is missing, checkPermission only starts the request and
                // returns false, so login does not run on that tap; the user has to tap again
                // after granting.
                if (checkPermission()) {
                    loginApp();
                }
                break;
            case R.id.tv_res:
                startActivity(new Intent(this, DriverResActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForGetPwdAcivity.class));
                break;
        }
    }

    /**
     * 申请运行时权限
     */
    private Boolean checkPermission() {
        // Starts false and becomes true only on the branch where READ_PHONE_STATE is already
        // granted.
        Boolean permType = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] perms = new String[]{
                    Manifest.permission.READ_PHONE_STATE};

            if (EasyPermissions.hasPermissions(context, perms)) {
                permType = true;
            } else {
                // Shows the rationale text and asks for the permission under request code 102.
                EasyPermissions.requestPermissions(this, "需要读取SIM信息，请放行", 102, perms);
                LogUtil.d("需要读取SIM信息，请放行");
            }
        }
        return permType;
    }

    /**
     * Reads versionCode of the running package; returns 0 when the lookup throws
     * NameNotFoundException.
     */
    public static int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
            LogUtil.d("TAG", "本软件的版本号。。" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    private void loginApp() {
        // Clears errors from a previous attempt first, so only the current problem is shown.
        nameInputLayout.setErrorEnabled(false);
        pwdInputLayout.setErrorEnabled(false);
        String name = etName.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        // The account is checked before the password, so with both empty only the account error
        // appears.
        if (TextUtils.isEmpty(name)) {
            nameInputLayout.setError("账号不可为空！");
        } else if (TextUtils.isEmpty(pwd)) {
            pwdInputLayout.setError("密码不能为空！");
        } else {

            String deviceRoot = DeviceUtils.isDeviceRooted() + "";//判断设备是否root
            int sdkVersion = DeviceUtils.getSDKVersion();//获取设备的sdk版本
            String androidID = DeviceUtils.getAndroidID();//获取设备的 ANDROID_ID
            String macAddress = DeviceUtils.getMacAddress();//获取设备的 mac 地址
            String manufacturer = DeviceUtils.getManufacturer();//获取设备的厂商
            String model = DeviceUtils.getModel();//获取设备的型号

            boolean is4G = NetworkUtils.is4G();//判断是否是 4G 网络
            boolean is_wifi = NetworkUtils.getWifiEnabled();//判断wifi 是否打开
            String networkOperatorName = NetworkUtils.getNetworkOperatorName();//获取网络运营商名称

            String simOperatorByMnc = PhoneUtils.getSimOperatorByMnc();//获取 ISO 标准的国家码和手机网络代码（MNC）
            String IMEI = PhoneUtils.getIMEI();//获取 IMEI码
            String IMSI = PhoneUtils.getIMSI();//获取 IMSI 码，
            PhoneUtils.getPhoneType();//获取移动终端类型
            PhoneUtils.getSimOperatorName();//获取SIM卡运营商名称
            PhoneUtils.getPhoneStatus();//获取手机状态信息

            //获取版本号
            String versionCode = getLocalVersion(this) + "";

            // GPS state is reported as the words 关 (off) or 开 (on) and only goes into the
            // deviceInfo summary.
            String isGPSOpen = "关";
            if (LocationUtil.isGpsEnabled()){
                isGPSOpen = "开";
            }

            //电话信息管理类
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            //取出SIM卡序列号，取不到或过短时用设备信息拼接
            String imsi = tm.getSimSerialNumber();
            // A missing serial, or one shorter than 12 characters, is replaced by IMEI +
            // ANDROID_ID + model, or by ANDROID_ID + model when IMEI is empty; e.g. a 10-character
            // serial with no IMEI becomes the ANDROID_ID followed by the model string.
            if (TextUtils.isEmpty(imsi) || ((!TextUtils.isEmpty(imsi)) && imsi.length() < 12)) {
                if (!TextUtils.isEmpty(IMEI)) {
                    imsi = IMEI + androidID + model;
                }else {
                    imsi =  androidID + model;
                }
            }
            // Stored in the field so saveUserData saves the same value that this request sends.
            simSerNum = imsi;

            // A single dash-separated key=value summary of the collected values; it is both logged
            // and sent as the simOperatorByMnc parameter.
            String deviceInfo = "deviceRoot="+deviceRoot+
                    "--sdkVersion="+sdkVersion+
                    "--androidID="+androidID+
                    "--macAddress="+macAddress+
                    "--manufacturer="+manufacturer+
                    "--model="+model+
                    "--is4G="+is4G+
                    "--wifiEnabled="+is_wifi+
                    "--networkOperatorName="+networkOperatorName+
                    "--simOperatorByMnc="+simOperatorByMnc+
                    "--imei="+IMEI+
                    "--imsi="+IMSI+
                    "--simSerialNumber="+imsi+
                    "--isGPSOpen="+isGPSOpen;
            LogUtil.d(deviceInfo);

            // All request parameters are strings, so numbers are concatenated with "" first.
            Map<String, String> map = new HashMap<>();
            //用户信息
            map.put("simSerialNumber", imsi);

            //手机信息
            map.put("imei", IMEI);
            map.put("imsi", IMSI);
            map.put("sdkVersion", "" + sdkVersion);
            // Avoids repeating the maker name: manufacturer "Maker" with model "Maker 9" sends
            // "Maker 9" unchanged, while model "X9" becomes "Maker X9"; an empty manufacturer
            // matches at index 0, so the model is sent alone.
            if (model.indexOf(manufacturer) >= 0) {
                map.put("mobileModel", model);
            } else {
                map.put("mobileModel", manufacturer + " " + model);
            }
            map.put("mobileOperationSystem", "Android");

            map.put("simOperatorByMnc", deviceInfo);

            map.put("account", name);
            // Only the MD5 digest of the trimmed password is sent; saveUserData stores the same
            // digest.
            map.put("password", CryptoUtil.digestByMD5(pwd));
            // Failure text is shown as a toast; on success only the first User in the returned
            // list is used.
            HttpUtil.getData(context, "appUserService", "appUserLogin", map, User.class, true,
                    new HttpCallBack<User>() {
                        @Override
                        public void onFail(String error) {
                            showToast(error);
                        }

                        @Override
                        public void onSuccess(List<User> result) {
                            saveUserData(result.get(0));
                        }
                    });
        }
    }

    /**
     * Opens MainActivity and finishes this one so Back from the main screen does not return to
     * login, then calls rightInLeftOut.
     */
    private void startMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
        rightInLeftOut();
    }

    /**
     * Persists account, phone, full name, the password digest and simSerNum under fixed keys, then
     * leaves for MainActivity; relies on pwd and simSerNum having been set by the loginApp call
     * that sent the request.
     */
    private void saveUserData(User user) {
        SpUtil.saveString(context, "userName", user.getAccount());
        SpUtil.saveString(context, "photoNumber", user.getPhone());
        SpUtil.saveString(context, "fullName", user.getFullName());
        SpUtil.saveString(context, "password", CryptoUtil.digestByMD5(pwd));
        SpUtil.saveString(context, "simSerialNumber", simSerNum);
        startMainActivity();
    }
}
