/*
 * Drives LoginActivity under Robolectric against Backend and checks four things: the launcher
 * entry, the privacy dialog, field validation together with the phone-state permission, and a full
 * login. Each step's side effect is read back where it lands: SpUtil preferences, Robolectric
 * shadows of dialogs, toasts and started intents, or the driver's record on Backend.SERVER. setUp
 * resets that server before every test, so values such as a driver's stored sim do not carry over
 * from one test to the next.
 */
package com.galranex.scmc;

import static com.galranex.scmc.Backend.tap;
import static com.galranex.scmc.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.galranex.scmc.activity.LoginActivity;
import com.galranex.scmc.activity.MainActivity;
import com.galranex.scmc.activity.webview.MyWebView;
import com.galranex.scmc.application.MyApplication;
import com.galranex.scmc.utils.SpUtil;
import com.galranex.scmc.utils.base64.CryptoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Application app;

    @Before
    public void setUp() {
        // SERVER is static and shared across tests, so it is reset first; a sim written by an
        // earlier login could otherwise break the null check in the permission test.
        Backend.SERVER.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void launcherIsLoginAndApplicationInitialised() {
        // Resolving the package's launcher intent proves LoginActivity is the entry screen.
        // MyApplication's location service and handler must already exist, so application start-up
        // has run before any activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(MyApplication.getApplication().locationService);
        assertNotNull(MyApplication.getHandler());
    }

    @Test
    public void privacyDialogAgreeIsSavedAndLinksOpenTheirPages() {
        // setupActivity runs create, start and resume. With no acceptPrivacy value saved, the
        // privacy dialog is showing at once.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_message);
        // The message text must carry exactly two clickable spans. Tapping the second must start
        // MyWebView with a url extra ending in the privacy agreement page.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(message);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("privacyAgreement_20200925.html"));

        // Tapping enter dismisses the dialog and saves acceptPrivacy as "Y". ShadowDialog.reset
        // clears the latest-dialog record, so the second launch can prove no dialog appears once
        // the flag is saved.
        tap(dialog.findViewById(R.id.btn_enter));
        assertFalse(dialog.isShowing());
        assertEquals("Y", SpUtil.getString(app, "acceptPrivacy", ""));
        ShadowDialog.reset();
        Robolectric.setupActivity(LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyFieldsShowErrorsAndPermissionIsAskedFirst() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Permission is granted first so the tap reaches the field checks. With an empty name, the
        // account error is set on nameInputLayout.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(activity.findViewById(R.id.btn_login));
        assertEquals("账号不可为空！", ((TextInputLayout) activity.findViewById(R.id.nameInputLayout)).getError());
        ((EditText) activity.findViewById(R.id.et_name)).setText(Backend.DRIVER);
        tap(activity.findViewById(R.id.btn_login));
        // With the name filled in, the password error appears and the name error is cleared, so
        // each tap re-checks both fields.
        assertEquals("密码不能为空！", ((TextInputLayout) activity.findViewById(R.id.pwdInputLayout)).getError());
        assertNull(((TextInputLayout) activity.findViewById(R.id.nameInputLayout)).getError());

        // Both fields are now valid but READ_PHONE_STATE is denied. The tap must request that
        // permission instead of logging in, so no sim reaches the server and the driver's sim
        // stays null.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("123456");
        tap(activity.findViewById(R.id.btn_login));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(Backend.SERVER.driver(Backend.DRIVER).getString("sim"));
    }

    @Test
    public void loginSavesTheDriverOrShowsTheRefusal() {
        // Granting the permission before setupActivity lets the login go ahead without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_name)).setText(Backend.DRIVER);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("wrong1");
        tap(activity.findViewById(R.id.btn_login));
        // The wrong password is checked by Backend asynchronously, so waitFor polls until the
        // refusal toast appears.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.et_pwd)).setText("123456");
        tap(activity.findViewById(R.id.btn_login));
        // A correct login finishes the activity and starts MainActivity. The preferences then hold
        // the account under both userName and photoNumber, the driver's full name, and the
        // password as its MD5 digest rather than plain text.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Backend.DRIVER, SpUtil.getString(app, "userName", ""));
        assertEquals(Backend.DRIVER, SpUtil.getString(app, "photoNumber", ""));
        assertEquals("张建国", SpUtil.getString(app, "fullName", ""));
        assertEquals(CryptoUtil.digestByMD5("123456"), SpUtil.getString(app, "password", ""));
        // The SIM serial saved locally must be non-empty and equal to the one stored on the server
        // for this driver.
        String sim = SpUtil.getString(app, "simSerialNumber", "");
        assertFalse(sim.isEmpty());
        assertEquals(sim, Backend.SERVER.driver(Backend.DRIVER).getString("sim"));
    }
}
