/*
 * Runs a driver sign-up screen. The user enters an 11-character phone number, requests an SMS
 * code, then submits the code along with a password typed twice. onCreate binds the views through
 * ButterKnife and calls setData, which resumes any countdown left in the static
 * OtherUtil.msw_Time, so the code link stays locked when the screen is reopened. Tapping the code
 * link validates the phone, starts a 60-second MyCount and fetches the code on a background
 * thread. Tapping the register button validates every field and posts them through
 * HttpUtil.getDataStr.
 */
package com.galranex.scmc.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperButton;
import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.http.NetUrl;
import com.galranex.scmc.module.UseRes;
import com.galranex.scmc.utils.LogUtil;
import com.galranex.scmc.utils.OtherUtil;
import com.galranex.scmc.utils.ToastUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 司机注册
 */

public class DriverResActivity extends BaseActivity {
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.r_code)
    RelativeLayout r_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_sure_psw)
    EditText et_sure_psw;
    @BindView(R.id.btn_res)
    SuperButton btn_res;

    /**
     * Countdown that drives tv_getcode. startTime cancels the old one before replacing it, so an
     * older timer stops writing the label.
     */
    private MyCount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_res);
        ButterKnife.bind(this);
        tvTitle.setText("注册");

        setData();
    }

    /**
     * 数据源代码块
     */
    private void setData() {
        DownTime();
    }

    /**
     * 倒计时显示
     */
    private void DownTime() {
        // msw_Time holds the milliseconds left from the last countdown, shared with the
        // reset-password screen. For example, 42000 resumes the lock at 42s, while 0 (set by
        // onFinish) enables the link at once.
        if (OtherUtil.msw_Time > 0) {
            mc = new MyCount(OtherUtil.msw_Time, 1000);
            mc.start();
        } else {
            tv_getcode.setTextColor(Color.parseColor("#0000FF"));
            tv_getcode.setText("获取验证码");
            tv_getcode.setClickable(true);
        }
    }

    /**
     * One handler serves all three clickable views. The binding class routes their clicks here
     * through debouncing listeners.
     */
    @OnClick({R.id.iv_navigation, R.id.tv_getcode,R.id.btn_res})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation:
                finish();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.btn_res:
                res();
                break;
            default:
                LogUtil.d("id=" + view.getId());
                break;
        }
    }

    /**
     * 注册
     */
    private void res() {
        // Checks run in order and stop at the first failure with a toast, so the request is sent
        // only after every field passes.
        phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号码不能为空！");
            return;
        }
        // Only the length is checked, so any 11 characters pass, digits or not.
        if (!(phone.length() == 11)) {
            ToastUtil.show(this, "请填写正确的手机号码！");
            return;
        }
        // The code is tested after trimming but sent untrimmed.
        String code = et_code.getText().toString();
        if (TextUtils.isEmpty(code.trim())) {
            ToastUtil.show(this, "验证码不能为空！");
            return;
        }
        String psw = et_psw.getText().toString();
        // Passwords made only of blanks are refused, but the length check and the value sent keep
        // spaces. For example, "  abcd" counts as 6 characters and passes.
        if (TextUtils.isEmpty(psw.trim())) {
            ToastUtil.show(this, "密码不能为空！");
            return;
        }
        if (psw.length() < 6) {
            ToastUtil.show(this, "设置新密码至少6位");
            return;
        }
        String sure_psw = et_sure_psw.getText().toString();
        if (TextUtils.isEmpty(sure_psw.trim())) {
            ToastUtil.show(this, "请确认输入密码！");
            return;
        }
        if (sure_psw.length() < 6) {
            ToastUtil.show(this, "确认新密码至少6位");
            return;
        }
        // The two entries must match exactly, spaces included.
        if (!psw.equals(sure_psw)) {
            ToastUtil.show(this, "您输入的密码不一致！");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("driverTel", phone);
        param.put("password", psw);
        param.put("smsCode", code);
        // Calls the appUserReg method of appUserService with UseRes as the parse type. Only a
        // failure is reported here, as a toast of the error text.
        HttpUtil.getDataStr(this, "appUserService", "appUserReg", param, UseRes.class, true, new HttpCallBack<UseRes>() {
            @Override
            public void onSuccess(List<UseRes> obj) {
            }

            @Override
            public void onFail(String err) {
                ToastUtil.show(err);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Trimmed as it is sent, so surrounding spaces don't count toward the 11 characters.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone.trim())) {
            ToastUtil.show(this, "手机号不能为空！");
            return;
        }
        if (!(phone.length() == 11)) {
            ToastUtil.show(this, "请填写正确的手机号码！");
            return;
        }
        // The countdown starts before the request, so the link stays locked for 60 seconds even if
        // the fetch fails.
        startTime();        //开始倒计时
        // Network I/O runs off the main thread. The thread reads the phone field again when it
        // runs rather than reusing the validated value.
        new Thread() {
            @Override
            public void run() {
                try {
                    String phone = et_phone.getText().toString().trim();
                    String path = NetUrl.BASE_URL_CODE + "/getSmsCode?sms_mobile=" + phone;
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Connecting is bounded to 5000 ms.
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    int code = conn.getResponseCode(); // 获取服务的响应码
                    // Success is shown only for a 200 reply with resultFlag true; resultFlag false
                    // shows the server's message, any other outcome a failure message.
                    if (code == 200) {
                        InputStream is = conn.getInputStream();
                        String json = OtherUtil.readString(is);
                        //解析json字符串
                        //使用fastJson
                        JSONObject jb = JSON.parseObject(json);
                        if (!jb.getBoolean("resultFlag")) {
                            ToastUtil.show(DriverResActivity.this, jb.getString("message"));
                        } else {
                            ToastUtil.show(DriverResActivity.this, "获取验证码成功,请注意查收");
                        }
                    } else {
                        ToastUtil.show(DriverResActivity.this, "获取验证码失败");
                    }
                } catch (Exception e) {
                    // Any exception lands here and shows the failure toast. That includes a
                    // network error, an empty body that parses to null, or a reply without
                    // resultFlag, whose null Boolean fails on unboxing.
                    e.printStackTrace();
                    ToastUtil.show(DriverResActivity.this, "获取验证码失败");
                }
            }
        }.start();
    }

    /**
     * Locks the code link for 60000 ms (1 * 60 * 1000) in 1000 ms ticks, cancelling any running
     * MyCount first so only the new count updates the label.
     */
    private void startTime() {
        if (mc != null) {
            mc.cancel();
        }
        mc = new MyCount(1 * 60 * 1000, 1000);
        mc.start();
    }

    /**
     * Countdown for the code link. Each tick stores the remaining time in OtherUtil.msw_Time so a
     * later DownTime can pick it up.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Zeroing the shared value makes the next DownTime show the link enabled instead of
            // resuming.
            OtherUtil.msw_Time = 0;
            tv_getcode.setTextColor(Color.parseColor("#0000FF"));
            tv_getcode.setText("重新获取");
            tv_getcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_getcode.setTextColor(Color.parseColor("#9F9F9F"));
            // Integer division truncates, so 45300 ms left shows "45s".
            tv_getcode.setText(millisUntilFinished / 1000 + "s");
            OtherUtil.msw_Time = millisUntilFinished;
            // Clickability is reset on every tick, which keeps the link locked while the count
            // runs.
            tv_getcode.setClickable(false);
        }
    }
}
