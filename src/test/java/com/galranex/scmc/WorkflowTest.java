/*
 * Drives ActivityD under Robolectric through a transport unit's steps. open() accepts the order
 * for the driver through Backend and starts the activity. After that, each step is reached either
 * by tapping a view on the current page or by reportedAndShows, which posts the step to the
 * backend and broadcasts the returned order data as a push. shows() waits until the expected
 * fragment class sits in R.id.fl_content with its view built, so every assertion reads a laid-out
 * page. The helpers share activity, controller and tu, which open() sets, so open() must run
 * before any of them.
 */
package com.galranex.scmc;

import static com.galranex.scmc.Backend.DRIVER;
import static com.galranex.scmc.Backend.SERVER;
import static com.galranex.scmc.Backend.tap;
import static com.galranex.scmc.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galranex.scmc.activity.ActivityD;
import com.galranex.scmc.activity.LoadBarCodeActivity;
import com.galranex.scmc.activity.baidumap.DrivingActivity;
import com.galranex.scmc.fragment.*;
import com.galranex.scmc.utils.DataFormatUtil;
import com.tencent.bugly.beta.Beta;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Jobs 13 to 16: a seeded TU driven through ActivityD from its first step to "260" — the driver's
 * actions tapped, photos given by the camera with a location fix, the gate's and forklift's steps
 * reported by the server and pushed through JpushReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {
    /**
     * Seeded unit that most tests open; reportedAndShows always reports against this constant, not
     * against tu.
     */
    private static final String TU = "TU20261218001";
    private Application app;
    private ActivityController<ActivityD> controller;
    private ActivityD activity;
    /**
     * Unit opened by the last open() call; operations() and last() read this one, so upload checks
     * follow whichever unit is open.
     */
    private String tu;

    @Before
    public void setUp() {
        app = Backend.loggedIn();
        // Granting camera, storage and location up front lets the photo steps skip permission
        // prompts; one test later revokes storage to exercise that prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.30);
        fix.setLongitude(121.20);
        // The location stub's LocationClient reads the last known GPS location first, so this fix
        // at 31.30, 121.20 is what photo uploads and navigation receive.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private void open(String tuCode) {
        tu = tuCode;
        // The order is accepted on the backend before the activity exists, so ActivityD's first
        // load already finds this unit; setup() then runs create through resume.
        Backend.post("driverVehicleService/driverAcceptOrder", Map.of("tuCode", tuCode, "driverTel", DRIVER));
        controller = Robolectric.buildActivity(ActivityD.class).setup();
        activity = controller.get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shows(Class<T> type) {
        // Polls until the container holds a fragment of exactly this class (equals on Class, so
        // subclasses don't match) whose view exists. step() is re-read on every poll because each
        // transition replaces the fragment, and a null step compares as a null class, which never
        // matches.
        waitFor(() -> type.equals(step() == null ? null : step().getClass()) && step().getView() != null);
        return (T) step();
    }

    private Fragment step() {
        // ActivityD puts the current step's page in R.id.fl_content; every helper reads the page
        // from here.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private <T extends Fragment> T tapAndShows(int id, Class<T> next) {
        // The view is looked up on the page being left, before the tap replaces it.
        tap(step().getView().findViewById(id));
        return shows(next);
    }

    /** The push message the server's process change sends, as the push SDK delivers it. */
    private static void push(JSONObject params, String message) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        // The order data is wrapped as {"params": ...} JSON in EXTRA_EXTRA, and the message text
        // goes in EXTRA_MESSAGE.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject(Map.of("params", params)).toJSONString());
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** A step done by the gate, forklift or warehouse: their PDA reports it and the push follows. */
    private <T extends Fragment> T reportedAndShows(String process, Class<T> next) {
        // Reports the step as the gate, forklift or warehouse would; the reply's data array
        // carries the updated order.
        JSONObject reply = Backend.post("driverVehicleService/driverProcessOperation",
                Map.of("driverTel", DRIVER, "tuCode", TU, "process", process));
        // Any statusCode other than "200" fails here, with the backend's message as the failure
        // text, before a push is sent.
        assertEquals(reply.getString("message"), "200", reply.getString("statusCode"));
        // An empty message text; a non-empty one is what triggers the upgrade check in the review
        // test.
        push(reply.getJSONArray("data").getJSONObject(0), "");
        return shows(next);
    }

    /** Taps the photo entry, returns a picture from the camera; the upload follows the location fix. */
    private void takePhoto(int entry) throws IOException {
        // The count is taken before the tap so the wait below can detect exactly one new upload.
        int before = operations();
        tap(step().getView().findViewById(entry));
        // The tap must have started an activity for a result; getNextStartedActivityForResult
        // consumes it, so a later call sees only later starts.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), "SCMC/Camera/temp.jpg");
        // The camera result carries no image, so a 64×48 RGB JPEG is written to
        // SCMC/Camera/temp.jpg under external storage for the upload to find.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The upload waits for the location fix, so the count is polled until it reaches before +
        // 1, for example 3 to 4.
        waitFor(() -> operations() == before + 1);
        assertNotNull(last().getString("file"));
    }

    private int operations() {
        JSONArray ops = SERVER.tu(tu).getJSONArray("operations");
        // A unit with no operations yet has no array, which counts as 0.
        return ops == null ? 0 : ops.size();
    }

    private JSONObject last() {
        JSONArray ops = SERVER.tu(tu).getJSONArray("operations");
        // Throws on a unit with no operations, because index -1 is read; call it only after a step
        // has recorded one.
        return ops.getJSONObject(ops.size() - 1);
    }

    private static String text(Fragment fragment, int id) {
        // The id must name a TextView inside the fragment's view, or the cast fails.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private void currentPushed() {
        // Needed after the load photos: the upload records 140 or 145 on the backend, but no push
        // follows it, so the camera page stays until the driver's current order is pushed.
        push(Backend.post("driverVehicleService/driverTranspOrderInfo", Map.of("driverTel", DRIVER))
                .getJSONArray("data").getJSONObject(0), "");
    }

    @Test
    public void aSeededTuGoesFromItsFirstStepTo260() throws IOException {
        open(TU);
        LoadPoitFrag choose = shows(LoadPoitFrag.class);
        ListView warehouses = choose.getView().findViewById(R.id.listView);
        // The seeded unit offers two warehouses, and the second is picked; its code, W02, is
        // checked once the sign page shows.
        assertEquals(2, warehouses.getAdapter().getCount());
        // populateItems lays out the adapter's rows so that getChildAt can reach each row's submit
        // button.
        shadowOf(warehouses).populateItems();
        tap(warehouses.getChildAt(1).findViewById(R.id.tv_sumbit));
        LoadSingFrag sign = shows(LoadSingFrag.class);
        assertEquals("W02", last().getString("code"));
        // the step's answer went to this app alone
        assertEquals(List.of(app.getPackageName()), shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "toNext".equals(sent.getAction())).map(Intent::getPackage).collect(Collectors.toList()));
        assertEquals("华东一号工厂", text(sign, R.id.tv_address));
        // The loading sign page shows the bar code icon, which the delivery sign page later hides.
        assertEquals(View.VISIBLE, sign.getView().findViewById(R.id.iv_bar_code).getVisibility());

        reportedAndShows("115", BackUpQueueFrag.class);
        // 115 and 114 land on the same queue page class, so only the memo text tells the two steps
        // apart.
        assertEquals(app.getString(R.string.back_up_queue), text(step(), R.id.tv_meno));
        reportedAndShows("114", BackUpQueueFrag.class);
        assertEquals(app.getString(R.string.back_up_queue1), text(step(), R.id.tv_meno));
        LoadInto1Frag into = reportedAndShows("123", LoadInto1Frag.class);
        // The count of 2 waiting vehicles comes from the backend's data for the unit.
        assertEquals("前方排队车辆：2辆", text(into, R.id.tv_line_up));
        AdviseIntoFrag advise = reportedAndShows("125", AdviseIntoFrag.class);
        assertNotNull(((ImageView) advise.getView().findViewById(R.id.iv_qr_code)).getDrawable());
        tap(advise.getView().findViewById(R.id.iv_bar_code));
        // The bar code tap starts LoadBarCodeActivity with the unit code as its tuCode extra.
        Intent barcode = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadBarCodeActivity.class.getName(), barcode.getComponent().getClassName());
        assertEquals(TU, barcode.getStringExtra("tuCode"));
        reportedAndShows("128", LoadInto2Frag.class);
        LoadIntoUrgeFrag urge = reportedAndShows("130", LoadIntoUrgeFrag.class);
        assertEquals("装货码头3号码头", text(urge, R.id.tv_wharf));
        reportedAndShows("135", LoadStartCameraFrag.class);

        takePhoto(R.id.ll_load_start_camera);
        // The start photo records process 140, yet the page does not move without a push.
        assertEquals("140", last().getString("process"));
        assertTrue(step() instanceof LoadStartCameraFrag);
        currentPushed();
        shows(LoadingStartFrag.class);
        // Tapping the start-loading button moves the driver's own step on to the forklift page,
        // with no report from the backend.
        ForkliftWork1Frag forklift = tapAndShows(R.id.tv_start_loading, ForkliftWork1Frag.class);
        assertEquals("作业码头：3号码头", text(forklift, R.id.tv_wharf));
        assertEquals("请叉车工扫二维码开始作业", text(forklift, R.id.tv_tip));
        assertEquals(View.VISIBLE, forklift.getView().findViewById(R.id.iv_qr_code).getVisibility());
        reportedAndShows("147", ForkliftWork2Frag.class);
        // 147 and 144 both stay on ForkliftWork2Frag; only 148 moves on to the end photo.
        reportedAndShows("144", ForkliftWork2Frag.class);
        reportedAndShows("148", LoadEndCameraFrag.class);
        takePhoto(R.id.ll_load_end_camera);
        assertEquals("145", last().getString("process"));
        assertTrue(step() instanceof LoadEndCameraFrag);
        currentPushed();
        shows(LoadingcompletedFrag.class);
        tapAndShows(R.id.tv_completed_loading, LoadLeaveFactoryFrag.class);
        // 150 reuses LoadPoitFrag for choosing the unloading warehouse; the memo text tells the
        // two uses apart.
        LoadPoitFrag unload = reportedAndShows("150", LoadPoitFrag.class);
        assertEquals("请选择卸货仓库：", text(unload, R.id.tv_meno));
        ListView dcs = unload.getView().findViewById(R.id.listView);
        shadowOf(dcs).populateItems();
        tap(dcs.getChildAt(0).findViewById(R.id.tv_sumbit));
        UnLoadSignFrag unloadSign = shows(UnLoadSignFrag.class);
        // The unload sign page's tip mentions a booking (预约).
        assertTrue(text(unloadSign, R.id.tv_tip).contains("预约"));
        DeliverySingFrag dcSign = reportedAndShows("160", DeliverySingFrag.class);
        assertEquals(View.GONE, dcSign.getView().findViewById(R.id.iv_bar_code).getVisibility());
        // The delivery steps 161 to 166 reuse the loading flow's queue and entry page classes.
        reportedAndShows("161", BackUpQueueFrag.class);
        reportedAndShows("164", LoadInto1Frag.class);
        reportedAndShows("166", LoadInto2Frag.class);
        DeliveryIntoUrgeFrag dcUrge = reportedAndShows("168", DeliveryIntoUrgeFrag.class);
        assertEquals("卸货码头3号码头", text(dcUrge, R.id.tv_wharf));
        // stopped for another page and shown again, the step still refreshes the entry time
        controller.pause().stop().restart().start().resume();
        // The entry time is changed on the backend only after the restart, so it can appear on the
        // page only through a refresh made after the restart.
        SERVER.tu(TU).put("intoFacotryTime", 1797000000000L);
        // Advances the main looper's clock by two minutes so that any refresh posted with a delay
        // up to that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // The shown time must equal the app's own formatting of the new value.
        waitFor(() -> DataFormatUtil.formatyMdHm(1797000000000L).equals(text(dcUrge, R.id.tv_into_time_2)));
        UnloadingStartFrag unloading = reportedAndShows("170", UnloadingStartFrag.class);
        assertEquals("开始卸货", text(unloading, R.id.tv_start_loading));
        assertEquals("请仓库扫二维码开始卸货", text(tapAndShows(R.id.tv_start_loading, DeliveryWorkFrag.class), R.id.tv_tip));
        reportedAndShows("180", DeliveryCompleteFrag.class);
        tapAndShows(R.id.tv_completed_delivery, LoadLeaveFactoryFrag.class);
        reportedAndShows("184", UnLoadCompleteFrag.class);
        // The last page's button finishes the activity, and the backend marks the unit DONE.
        tap(step().getView().findViewById(R.id.tv_completed_loading));
        waitFor(activity::isFinishing);
        assertEquals("DONE", SERVER.tu(TU).getString("status"));
    }

    @Test
    public void aStepOutOfTurnIsRefusedAndAnUnknownStepShowsTheErrorPageThatReloads() {
        open(TU);
        shows(LoadPoitFrag.class);
        JSONObject unknown = new JSONObject();
        unknown.put("processList", new JSONArray(java.util.List.of("999")));
        unknown.put("tuCode", TU);
        push(unknown, "");
        LoadErrorFrag error = shows(LoadErrorFrag.class);
        assertEquals("500", Backend.post("driverVehicleService/driverProcessOperation",
                Map.of("driverTel", DRIVER, "tuCode", TU, "process", "142")).getString("statusCode"));
        tap(error.getView().findViewById(R.id.layout_load_error));
        shows(LoadPoitFrag.class);
    }

    @Test
    public void signInOrPhotoShowsBothCodesAndThePhotoMovesOn() throws IOException {
        // The seeded unit is accepted and set DONE on the backend before the second unit is
        // opened.
        Backend.post("driverVehicleService/driverAcceptOrder", Map.of("tuCode", TU, "driverTel", DRIVER));
        SERVER.tu(TU).put("status", "DONE");
        open("TU20261219001");
        InOutSignFrag inOut = shows(InOutSignFrag.class);
        assertNotNull(((ImageView) inOut.getView().findViewById(R.id.iv_qr_code)).getDrawable());
        assertNotNull(((ImageView) inOut.getView().findViewById(R.id.iv_bar_code)).getDrawable());
        tap(step().getView().findViewById(R.id.ll_out_load_start_camera));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // No file is written for this photo, yet the page still moves on to the end photo.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        shows(LoadEndCameraFrag.class);
        // flow is a list of lists indexed by step; the unit's current entry must begin with 154.
        assertEquals("154", ((JSONArray) SERVER.tu("TU20261219001").get("flow")).getJSONArray(SERVER.tu("TU20261219001").getIntValue("step")).getString(0));

        // Beta.upgradeChecks counts upgrade checks; the push below carries a non-empty message
        // (请更新App) and must add exactly one.
        int checks = Beta.upgradeChecks;
        JSONObject review = new JSONObject();
        review.put("processList", new JSONArray(java.util.List.of("310", "260")));
        review.put("tuCode", "TU20261219001");
        // The sourceCode is what later appears as factoryCode in the review page's params.
        review.put("sourceCode", "F01");
        push(review, "请更新App");
        ReviewOfflineFrag reviewFrag = shows(ReviewOfflineFrag.class);
        assertEquals(checks + 1, Beta.upgradeChecks);
        controller.pause().resume();
        // Pausing and resuming before any tap leaves the activity running.
        assertFalse(activity.isFinishing());
        tap(reviewFrag.getView().findViewById(R.id.tv_review_offline));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertTrue(page.getStringExtra("params").contains("\"factoryCode\":\"F01\""));
        controller.pause().resume();
        // After the review page has been started, the next resume finishes ActivityD.
        assertTrue(activity.isFinishing());

        // A fresh ActivityD finds the unit at its end photo again; the same push with an empty
        // message then offers the skip, which finishes the activity directly.
        activity = Robolectric.setupActivity(ActivityD.class);
        shows(LoadEndCameraFrag.class);
        push(review, "");
        tap(shows(ReviewOfflineFrag.class).getView().findViewById(R.id.tv_skip_review));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOutPhotoStepsReloadTheOrderUnlessReviewFollows() throws IOException {
        Backend.post("driverVehicleService/driverAcceptOrder", Map.of("tuCode", TU, "driverTel", DRIVER));
        SERVER.tu(TU).put("status", "DONE");
        open("TU20261219001");
        shows(InOutSignFrag.class);
        JSONObject photo = new JSONObject();
        photo.put("processList", new JSONArray(java.util.List.of("152")));
        photo.put("tuCode", tu);
        // Pushing 152 for the open unit moves it to the start photo page.
        push(photo, "");
        shows(LoadStartCameraFrag.class);
        // the camera waits for storage as well
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(step().getView().findViewById(R.id.ll_load_start_camera));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Grants the first permission asked and denies the second, in the order of
        // requestedPermissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // After the partial denial, only a new permission request was started, and no camera.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        takePhoto(R.id.ll_load_start_camera);
        shows(LoadEndCameraFrag.class);
        takePhoto(R.id.ll_load_end_camera);
        // The end photo records 154 and leaves the unit DONE, and with no push after it the page
        // stays on the end photo.
        assertEquals("154", last().getString("process"));
        assertEquals("DONE", SERVER.tu(tu).getString("status"));
        assertTrue(step() instanceof LoadEndCameraFrag);
    }

    @Test
    public void navigationGetsAFixAndPlansTheRoute() {
        open(TU);
        shows(LoadPoitFrag.class);
        JSONObject sign = new JSONObject();
        sign.put("processList", new JSONArray(java.util.List.of("115")));
        sign.put("tuCode", TU);
        sign.put("lat", "31.3761");
        sign.put("lng", "121.2650");
        // The push carries the destination as lat and lng strings, which the sign page's
        // navigation passes on.
        push(sign, "");
        tap(shows(LoadSingFrag.class).getView().findViewById(R.id.r_navi));
        // The start is polled because navigation waits for a location fix first.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent drive = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrivingActivity.class.getName(), drive.getComponent().getClassName());
        assertEquals("31.3761", drive.getStringExtra("lat"));
        // The helper keeps setUp's 31.30 fix as the string 31.3, as the double prints.
        assertEquals("31.3", com.galranex.scmc.utils.BaiDuLocaltionHelp.lat);

        DrivingActivity driving = Robolectric.buildActivity(DrivingActivity.class, drive).setup().get();
        // The route result fragment is tagged RouteResult; its view must exist before the page is
        // read.
        waitFor(() -> driving.getSupportFragmentManager().findFragmentByTag("RouteResult") != null
                && driving.getSupportFragmentManager().findFragmentByTag("RouteResult").getView() != null);
        assertEquals(View.GONE, driving.findViewById(R.id.fl_retry).getVisibility());
        // The end label is built from the parsed coordinates, so 121.2650 prints as 121.265.
        assertEquals("终点：31.3761,121.265", ((TextView) driving.findViewById(R.id.tv_route_end)).getText().toString());

        DrivingActivity failed = Robolectric.buildActivity(DrivingActivity.class,
                new Intent(drive).putExtra("lat", "0").putExtra("lon", "0")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failed.findViewById(R.id.fl_retry).getVisibility());
        tap(failed.findViewById(R.id.tv_navi));
        assertNotNull(shadowOf(app).getLatestPopupWindow());
    }
}
