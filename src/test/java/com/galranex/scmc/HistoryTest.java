/*
 * Robolectric tests of the main screen's history tab, its order rows, the receipt upload and track
 * playback, run against the stub server. setUp restores the logged-in driver and grants storage
 * and location permissions. history() switches to the history tab and waits until the list shows
 * its one finished order, and most tests start from there. Each step is a tap followed by a wait
 * on the main looper. Results are checked on screen and in the server's stored unit data, which
 * receiptPhoto reads.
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
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.galranex.scmc.activity.LookImageActivity;
import com.galranex.scmc.activity.MainActivity;
import com.galranex.scmc.activity.OrderInfoActivity;
import com.galranex.scmc.activity.baidumap.PathOfParticleActivity;
import com.galranex.scmc.activity.webview.HtmlWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import java.util.Map;

import javax.imageio.ImageIO;

/** Jobs 6, 20 and 21: the main screen's tabs, the history list with its receipt, and track playback. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The delivery order in the single history row at reset. Its transport unit is TU20261201001.
     */
    private static final String ORDER = "DO20261201001";
    private Application app;

    @Before
    public void setUp() {
        app = Backend.loggedIn();
        // Storage is granted up front. The first test later revokes it to trigger the permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private RecyclerView history(MainActivity activity) {
        tap(activity.findViewById(R.id.tv_tab_history));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for both the adapter count and a laid-out child, because callers then read the row
        // with getChildAt(0).
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        return list;
    }

    @Test
    public void historyTabListsOrdersAndAnAlbumPhotoBecomesTheReceipt() throws IOException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        RecyclerView list = history(activity);
        // isShown also checks ancestors, so it is false once the history tab hides the home part.
        assertFalse(activity.findViewById(R.id.banner).isShown());
        View row = list.getChildAt(0);
        assertEquals("装运单号：" + ORDER, ((TextView) row.findViewById(R.id.tv_delivery_code)).getText().toString());
        TextView receipt = row.findViewById(R.id.tv_rceipt);
        assertEquals("上传签收单", receipt.getText().toString());

        tap(row);
        // A tap on the row body opens order details. The tap on tv_review opens the web view with
        // the unit code in its JSON params.
        assertEquals(OrderInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(row.findViewById(R.id.tv_review));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlWebView.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getStringExtra("params").contains("\"tuCode\":\"TU20261201001\""));

        tap(receipt);
        // The receipt label opens a popup of photo sources, and its content view holds the album
        // option.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // storage not granted yet: the album opens once the driver allows it
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(popup.findViewById(R.id.tv_album));
        // With storage denied, the album option asks for permissions instead of opening the
        // picker. The test then acts as the user: it grants them and calls
        // onRequestPermissionsResult with two GRANTED results, one for each storage permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The pick intent appears only after the grant.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 80x60 JPEG is written to the cache dir and returned as the picker's result through a
        // file Uri.
        File picture = new File(app.getCacheDir(), "receipt.jpg");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // First waits for the server to hold the photo, then for the row label to change.
        waitFor(() -> receiptPhoto() != null);
        // The row is fetched again with getChildAt(0), because the list may rebind it after the
        // upload.
        waitFor(() -> "查看签收单".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_rceipt)).getText().toString()));

        tap(list.getChildAt(0).findViewById(R.id.tv_rceipt));
        Intent look = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookImageActivity.class.getName(), look.getComponent().getClassName());
        LookImageActivity image = Robolectric.buildActivity(LookImageActivity.class, look).setup().get();
        // The viewer loads exactly the receiptPhoto value stored on the server.
        assertEquals(receiptPhoto(), shadowOf((android.webkit.WebView) image.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void historyReloadsWhenTheTabIsShownAgainAndWhenPulled() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = history(activity);
        tap(activity.findViewById(R.id.tv_tab_home));
        // Marking another unit DONE while the home tab is shown only shows up once history is
        // opened again, which raises the count from 1 to 3.
        SERVER.tu("TU20261218001").put("status", "DONE");
        tap(activity.findViewById(R.id.tv_tab_history));
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        SERVER.tu("TU20261219001").put("status", "DONE");
        // The list's parent is the pull-to-refresh layout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        long now = SystemClock.uptimeMillis();
        // A drag from y=10 down to 600 in 20-pixel moves, all at one timestamp, pulls far enough
        // to start a refresh. The list then grows to 4 and the refresh ends.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(refresh.isRefreshing());
        waitFor(() -> list.getAdapter().getItemCount() == 4 && !refresh.isRefreshing());
    }

    @Test
    public void aListReplyOrReceiptUploadThatLandsAfterTheScreenIsGoneIsDropped() throws IOException {
        // A controller is kept so the screen can be taken through pause, stop and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView list = history(activity);
        tap(list.getChildAt(0).findViewById(R.id.tv_rceipt));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "receipt.jpg");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        synchronized (SERVER) {
            // both requests wait at the server while the driver leaves the screen
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            ((SmartRefreshLayout) list.getParent()).autoRefresh(0);
            // Runs the work posted by the result and by autoRefresh, so both requests are under
            // way before the screen is destroyed.
            shadowOf(Looper.getMainLooper()).idle();
            // The lock is released only after destroy, so both replies can only reach a destroyed
            // screen.
            controller.pause().stop().destroy();
        }
        // The upload itself still completes on the server.
        waitFor(() -> receiptPhoto() != null);
        // No assertion follows. The extra 700 ms lets the late replies reach the main thread, and
        // any exception while they are handled fails the test.
        long settled = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    private String receiptPhoto() {
        // Receipt photo of the unit's first order. The tests wait for it to turn non-null after an
        // upload.
        return ((JSONObject) SERVER.tu("TU20261201001").getJSONArray("orders").get(0)).getString("receiptPhoto");
    }

    @Test
    public void trackPlaybackDrawsTheStoredPointsCentredOnTheirMean() {
        // Two track points are posted from outside: (31.0, 121.0) and (31.2, 121.4).
        Backend.post("trajectoryAppService/orderTrajectoryUpload", Map.of("tuCode", "TU20261201001", "lat", "31.0", "lng", "121.0"));
        Backend.post("trajectoryAppService/orderTrajectoryUpload", Map.of("tuCode", "TU20261201001", "lat", "31.2", "lng", "121.4"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(history(main).getChildAt(0).findViewById(R.id.tv__look_track));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PathOfParticleActivity.class.getName(), intent.getComponent().getClassName());

        PathOfParticleActivity activity = Robolectric.buildActivity(PathOfParticleActivity.class, intent).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        // Three overlays: the polyline through the points, a marker with the start icon, and a
        // marker at latitude 31.3150.
        waitFor(() -> map.getOverlays().size() == 3);
        Polyline line = (Polyline) map.getOverlays().get(0);
        assertEquals(2, line.points.size());
        assertEquals(121.4, line.points.get(1).longitude, 1e-9);
        assertEquals(R.mipmap.startpng, ((Marker) map.getOverlays().get(1)).icon.resourceId);
        assertEquals(31.3150, ((Marker) map.getOverlays().get(2)).position.latitude, 1e-9);
        // The map centres on the mean of the points: (31.0+31.2)/2 = 31.1 and (121.0+121.4)/2 =
        // 121.2.
        assertEquals(31.1, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.2, map.getMapStatus().target.longitude, 1e-9);
        assertEquals("装运单号：" + ORDER, ((TextView) activity.findViewById(R.id.tv_tu_code)).getText().toString());

        // an order with no track yet: its two sites, and the map is not moved
        BaiduMap none = ((MapView) Robolectric.buildActivity(PathOfParticleActivity.class,
                new Intent(intent).putExtra("orderCode", "DO20261218001")).setup().get().findViewById(R.id.bmapView)).getMap();
        waitFor(() -> none.getOverlays().size() == 2);
        // A null map status means nothing set a centre.
        assertNull(none.getMapStatus());
    }
}
