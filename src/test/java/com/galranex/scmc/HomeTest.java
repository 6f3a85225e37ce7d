/*
 * Robolectric tests of the home tab once logged in: the counts, the reminder marquee, the banners,
 * the saved pointBack value, entry gating, the forced-logout dialog and the location toggle.
 * home() opens the main screen and waits until the waiting count reads 2 and pointBack is saved as
 * 60, so each test starts after the first load. To change server state, a test calls Backend.post
 * as another party would, then shows the home tab again to reload it.
 */
package com.galranex.scmc;

import static com.galranex.scmc.Backend.SERVER;
import static com.galranex.scmc.Backend.tap;
import static com.galranex.scmc.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galranex.scmc.activity.ActivityD;
import com.galranex.scmc.activity.LoginActivity;
import com.galranex.scmc.activity.MainActivity;
import com.galranex.scmc.activity.TuListActivity;
import com.galranex.scmc.service.LocationUploadService;
import com.galranex.scmc.utils.SpUtil;
import com.galranex.scmc.view.UPMarqueeView;
import com.youth.banner.Banner;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 7, 8 and 9: the home tab's counts, reminders, banners, logout and location toggle. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;

    @Before
    public void setUp() {
        app = Backend.loggedIn();
        // The location permissions are granted before any screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private MainActivity home() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView waiting = activity.findViewById(R.id.tv_to_be_transported_count);
        // Waiting for both the count and the saved pointBack means both parts of the first load
        // have landed.
        waitFor(() -> "2".equals(waiting.getText().toString()) && "60".equals(SpUtil.getString(app, "pointBack", "")));
        return activity;
    }

    @Test
    public void countsRemindersBannersAndUploadIntervalComeFromTheServer() {
        MainActivity activity = home();
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_in_transit_count)).getText().toString());
        // With nothing in transit the saved tuCode is an empty string, not missing, since the null
        // default would have shown a missing key.
        assertEquals("", SpUtil.getString(app, "tuCode", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardview).getVisibility());
        // Two reminder rows fill the marquee, and its container is made visible.
        waitFor(() -> ((UPMarqueeView) activity.findViewById(R.id.upview)).getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.r_upview).getVisibility());
        Banner banner = activity.findViewById(R.id.banner);
        // Waits for two banner children and a loaded image on the first before tapping.
        waitFor(() -> banner.getChildCount() == 2 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        // A banner tap opens its link with ACTION_VIEW.
        tap(banner);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://portal.example/wolaiyun/safety.html", link.getDataString());
        // Loading home has started the location upload service.
        assertTrue(shadowOf(app).getNextStartedService().getComponent().getClassName().endsWith("LocationUploadService"));

        tap(activity.findViewById(R.id.rl_to_be_transported));
        assertEquals(TuListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inTransitAndWarehouseEntriesAreBlockedWhileTheCountIsZero() {
        MainActivity activity = home();
        // While the in-transit count is 0, the in-transit entry only shows a toast and the
        // warehouse barcode entry starts nothing.
        tap(activity.findViewById(R.id.rl_in_transit));
        assertEquals("运送中装运单数量为0，请刷新首页", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.rl_smart_warehouse_barcode));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The driver accepts a unit from outside, and going to history and back reloads the
        // counts.
        Backend.post("driverVehicleService/driverAcceptOrder", Map.of("tuCode", "TU20261218001", "driverTel", Backend.DRIVER));
        tap(activity.findViewById(R.id.tv_tab_history));
        tap(activity.findViewById(R.id.tv_tab_home));
        TextView inTransit = activity.findViewById(R.id.tv_in_transit_count);
        waitFor(() -> "1".equals(inTransit.getText().toString()));
        // The accepted unit's code is saved as tuCode, and the in-transit entry now opens its
        // screen.
        assertEquals("TU20261218001", SpUtil.getString(app, "tuCode", ""));
        tap(activity.findViewById(R.id.rl_in_transit));
        assertEquals(ActivityD.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginOnAnotherPhoneShowsTheDialogAndOkLogsOut() {
        // A login to this account with SIM-2, while this phone saved SIM-1, makes the server see
        // another device.
        Backend.post("appUserService/appUserLogin", Map.of("account", Backend.DRIVER,
                "password", "e14fcd72fc01736928c70c08a0328de5", "simSerialNumber", "SIM-2"));
        MainActivity activity = home();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录，请重新登录", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // OK finishes the screen, clears the push alias and userName, opens login and stops the
        // upload service.
        tap(dialog.findViewById(R.id.tv_ok));
        assertTrue(activity.isFinishing());
        assertEquals("", JPushInterface.alias);
        assertEquals("", SpUtil.getString(app, "userName", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(LocationUploadService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void locationToggleStopsAndStartsTheUploadService() {
        MainActivity activity = home();
        TextView status = activity.findViewById(R.id.tv_loc_status);
        assertEquals("关闭定位", status.getText().toString());
        // A saved latitude lets the test check that closing location clears it.
        SpUtil.saveString(app, "Latitude", "31.2");
        tap(status);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定关闭定位吗？", shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("开启定位", status.getText().toString());
        // LocStatus is in the scmc_loc file, which saveStringLoc writes and clearAllKey leaves
        // alone.
        assertEquals("close", app.getSharedPreferences("scmc_loc", Context.MODE_PRIVATE).getString("LocStatus", ""));
        assertEquals("", SpUtil.getString(app, "Latitude", ""));
        assertEquals(LocationUploadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        tap(status);
        // Confirming again restores the label, saves open and starts the service again.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("关闭定位", status.getText().toString());
        assertEquals("open", app.getSharedPreferences("scmc_loc", Context.MODE_PRIVATE).getString("LocStatus", ""));
        assertFalse(shadowOf(app).getNextStartedService() == null);
    }
}
