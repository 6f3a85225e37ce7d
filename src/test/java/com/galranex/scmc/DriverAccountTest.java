/*
 * Robolectric tests that drive the register and forgotten-password screens against the stub
 * server. Each test fills the form, taps a button and idles the main looper until the reply toast
 * appears. requestCode links the screen to the server: it asks for an SMS code, then reads the
 * code the server made for that phone. OtherUtil.msw_Time holds a countdown that both screens
 * share, so it is zeroed before each test and again between two code requests.
 */
package com.galranex.scmc;

import static com.galranex.scmc.Backend.SERVER;
import static com.galranex.scmc.Backend.tap;
import static com.galranex.scmc.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galranex.scmc.activity.DriverResActivity;
import com.galranex.scmc.activity.ForGetPwdAcivity;
import com.galranex.scmc.utils.OtherUtil;
import com.galranex.scmc.utils.base64.CryptoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 3, 4 and 5: the SMS code, registering a driver and resetting a password. */
@RunWith(RobolectricTestRunner.class)
public class DriverAccountTest {
    /**
     * At reset no driver uses this number. The reset-password test shows the server answers
     * 该手机号未注册 for it, and registration creates the record.
     */
    private static final String NEW_PHONE = "13900000009";

    @Before
    public void setUp() {
        // Restores the server's starting data, so a driver registered in one test is gone in the
        // next.
        SERVER.reset();
        // A countdown left running from an earlier test would make a tap on the get-code label
        // send nothing.
        OtherUtil.msw_Time = 0;
    }

    /**
     * Sets all four fields every time, so each validation case starts from a known form. Both
     * screens use these ids.
     */
    private static void fill(Activity activity, String phone, String code, String psw, String surePsw) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_psw)).setText(psw);
        ((EditText) activity.findViewById(R.id.et_sure_psw)).setText(surePsw);
    }

    /**
     * Returns the code the server stored for the phone. waitFor throws an AssertionError after
     * about 8 seconds, so this never returns null.
     */
    private static String requestCode(Activity activity, String phone) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        tap(activity.findViewById(R.id.tv_getcode));
        waitFor(() -> SERVER.smsCode(phone) != null);
        return SERVER.smsCode(phone);
    }

    @Test
    public void smsCodeStartsTheSharedCountdownAndTheServerMakesACode() {
        DriverResActivity activity = Robolectric.setupActivity(DriverResActivity.class);
        TextView getCode = activity.findViewById(R.id.tv_getcode);
        assertEquals("获取验证码", getCode.getText().toString());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1390000");
        // A 7-digit number fails the screen's own check. The toast is read without waiting, and
        // msw_Time stays 0.
        tap(getCode);
        assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, OtherUtil.msw_Time);
        // a number the server refuses shows its message, and no success
        ((EditText) activity.findViewById(R.id.et_phone)).setText("23900000009");
        // This 11-digit number passes the screen but the server rejects it, so the test waits for
        // the server's message.
        tap(getCode);
        waitFor(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("获取验证码成功,请注意查收"));

        // A valid request gives a 6-character code. The label then counts down as digits followed
        // by s, and msw_Time is above 0.
        assertEquals(6, requestCode(activity, NEW_PHONE).length());
        waitFor(() -> "获取验证码成功,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        assertTrue(OtherUtil.msw_Time > 0);
        // the reset screen resumes the same countdown
        ForGetPwdAcivity reset = Robolectric.setupActivity(ForGetPwdAcivity.class);
        assertTrue(((TextView) reset.findViewById(R.id.tv_getcode)).getText().toString().matches("\\d+s"));

        // a finger's tap on the label sends nothing while the countdown runs, and asks again after it
        int toasts = ShadowToast.shownToastCount();
        // Sends raw down and up events rather than performClick. While the countdown runs, the
        // toast count does not change.
        touch(getCode);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Moving the looper clock 61 seconds on ends the countdown, and the label reads 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());
        touch(getCode);
        // Once the countdown has ended, the same touch sends a request, and its reply adds exactly
        // one toast.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
    }

    /**
     * A down and an up at (1,1) with one timestamp. The idle then runs whatever they posted before
     * the caller checks anything.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerChecksTheFieldsAndTheServerChecksTheCode() {
        DriverResActivity activity = Robolectric.setupActivity(DriverResActivity.class);
        // Each case breaks one field: an empty phone, a code of one space (taken as empty), a
        // 5-character password, and a confirmation that differs by a trailing space. The screen
        // rejects each one before any request, so the toast is read at once.
        fill(activity, "", "1", "123456", "123456");
        tap(activity.findViewById(R.id.btn_res));
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        fill(activity, NEW_PHONE, " ", "123456", "123456");
        tap(activity.findViewById(R.id.btn_res));
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        fill(activity, NEW_PHONE, "1", "12345", "12345");
        tap(activity.findViewById(R.id.btn_res));
        assertEquals("设置新密码至少6位", ShadowToast.getTextOfLatestToast());
        fill(activity, NEW_PHONE, "1", "123456", "123456 ");
        tap(activity.findViewById(R.id.btn_res));
        assertEquals("您输入的密码不一致！", ShadowToast.getTextOfLatestToast());

        String code = requestCode(activity, NEW_PHONE);
        // Picks a code that cannot match: 000000, unless the server issued exactly that, in which
        // case 111111.
        fill(activity, NEW_PHONE, "000000".equals(code) ? "111111" : "000000", "abc123", "abc123");
        tap(activity.findViewById(R.id.btn_res));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves no driver record on the server.
        assertNull(SERVER.driver(NEW_PHONE));

        fill(activity, NEW_PHONE, code, "abc123", "abc123");
        tap(activity.findViewById(R.id.btn_res));
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores CryptoUtil's MD5 hex of the typed password under passwordMd5.
        assertEquals(CryptoUtil.digestByMD5("abc123"), SERVER.driver(NEW_PHONE).getString("passwordMd5"));
        // Logging in from outside with that same digest returns status 200.
        assertEquals("200", Backend.post("appUserService/appUserLogin",
                java.util.Map.of("account", NEW_PHONE, "password", CryptoUtil.digestByMD5("abc123"))).getString("statusCode"));
    }

    @Test
    public void resetPasswordLetsTheNewPasswordInAndNotTheOld() {
        ForGetPwdAcivity activity = Robolectric.setupActivity(ForGetPwdAcivity.class);
        // A valid code for an unregistered number still cannot reset a password.
        String unknown = requestCode(activity, NEW_PHONE);
        fill(activity, NEW_PHONE, unknown, "newpass", "newpass");
        tap(activity.findViewById(R.id.btn_pwd));
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        // The first request started the countdown. Clearing it lets the second request go out at
        // once.
        OtherUtil.msw_Time = 0;
        String code = requestCode(activity, Backend.DRIVER);
        fill(activity, Backend.DRIVER, code, "newpass", "newpass");
        tap(activity.findViewById(R.id.btn_pwd));
        waitFor(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the reset the old digest gets status 500, and the new digest returns a data array.
        assertEquals("500", Backend.post("appUserService/appUserLogin",
                java.util.Map.of("account", Backend.DRIVER, "password", CryptoUtil.digestByMD5("123456"))).getString("statusCode"));
        assertNotNull(Backend.post("appUserService/appUserLogin",
                java.util.Map.of("account", Backend.DRIVER, "password", CryptoUtil.digestByMD5("newpass"))).getJSONArray("data"));
    }
}
