/*
 * Runs LocationUploadService and MainActivity against Backend to check three things: background
 * track uploads, the SQLite offline queue that OpTool reads and writes, and the wake lock. setUp
 * logs in, grants location permissions, sets a last known GPS fix, saves pointBack as "1" and
 * empties the queue table. Each test therefore starts with a known position and no queued rows.
 * Connectivity is switched through the ConnectivityManager shadow. waitFor or settle then gives
 * the service's repeated ticks time to run before the queue and the server trajectory are
 * compared.
 */
package com.galranex.scmc;

import static com.galranex.scmc.Backend.SERVER;
import static com.galranex.scmc.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galranex.scmc.activity.MainActivity;
import com.galranex.scmc.db.DbManger;
import com.galranex.scmc.db.OpTool;
import com.galranex.scmc.module.LatLonInfo;
import com.galranex.scmc.service.LocationUploadService;
import com.galranex.scmc.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.Map;

/** Jobs 22 and 23: the background track upload, its offline queue and the queue's upload. */
@RunWith(RobolectricTestRunner.class)
public class TrackUploadTest {
    /**
     * TU whose points the server accepts; TU-UNKNOWN is used wherever a refusal is wanted.
     */
    private static final String TU = "TU20261218001";
    private Application app;
    private SQLiteDatabase db;
    /**
     * One fix shared by setUp and the no-fix test, so the same coordinates can be restored after a
     * null fix.
     */
    private final Location fix = new Location(LocationManager.GPS_PROVIDER);

    @Before
    public void setUp() {
        app = Backend.loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        fix.setLatitude(31.25);
        fix.setLongitude(121.3);
        gpsFix(fix);
        SpUtil.saveString(app, "pointBack", "1");
        db = DbManger.getIntance(app).getWritableDatabase();
        OpTool.emptylatlon(app, db);
    }

    private void gpsFix(Location location) {
        // Sets the GPS provider's last known location on the LocationManager shadow; null means no
        // fix at all.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static void offline(Application app) {
        // A null active network makes connectivity checks read as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void online(Application app) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    /**
     * Waits a fixed 700 ms of wall-clock time, so service ticks in flight can finish before a
     * count is taken, even when there is no change to wait on.
     */
    private static void settle() {
        long settled = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    private ServiceController<LocationUploadService> service() {
        // create followed by startCommand with flags 0 and start id 1 starts the service the way a
        // start request would.
        return Robolectric.buildService(LocationUploadService.class).create().startCommand(0, 1);
    }

    @Test
    public void eachTickUploadsTheFixWhileATuIsSetAndKeepsRefusedPoints() {
        SpUtil.saveString(app, "tuCode", TU);
        ServiceController<LocationUploadService> controller = service();
        // With a TU set, the first tick posts the fix, with lat as text and the driver's phone
        // attached. It also stores the longitude in preferences and leaves the queue empty.
        waitFor(() -> SERVER.trajectory(TU).size() >= 1);
        assertEquals("31.25", SERVER.trajectory(TU).getJSONObject(0).getString("lat"));
        assertEquals(Backend.DRIVER, SERVER.trajectory(TU).getJSONObject(0).getString("driverTel"));
        assertEquals("121.3", SpUtil.getString(app, "Longitude", ""));
        assertEquals(0, OpTool.LatLonSelect(app, db, "all").size());
        // offline a fix is kept too, and back online a later tick posts what was kept
        offline(app);
        // Offline, a tick keeps its fix as one queued row instead of posting it. Back online, a
        // later tick posts the row and the queue empties.
        waitFor(() -> OpTool.LatLonSelect(app, db, "all").size() == 1);
        online(app);
        waitFor(() -> OpTool.LatLonSelect(app, db, "all").isEmpty());
        controller.destroy();

        // The server refuses points for an unknown TU, so the refused point stays queued, tagged
        // with that TU.
        SpUtil.saveString(app, "tuCode", "TU-UNKNOWN");
        controller = service();
        waitFor(() -> OpTool.LatLonSelect(app, db, "all").size() == 1);
        assertEquals("TU-UNKNOWN", OpTool.LatLonSelect(app, db, "all").get(0).getTU());
        controller.destroy();
    }

    @Test
    public void screenOffKeepsTheWakeLockHeld() {
        ServiceController<LocationUploadService> controller = service();
        // The lock is released by hand before ACTION_SCREEN_OFF is sent, so a held lock afterwards
        // proves the broadcast made the service take it again.
        LocationUploadService.wakeLock.release();
        app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF));
        waitFor(() -> LocationUploadService.wakeLock.isHeld());
        controller.destroy();
    }

    @Test
    public void offlinePointsAreQueuedAndTheHomeRefreshUploadsThemInOrder() {
        SpUtil.saveString(app, "tuCode", TU);
        offline(app);
        // Offline with no fix, ticks must queue nothing. Once the fix returns, one row is queued;
        // after the service stops, a second point is inserted directly.
        gpsFix(null);
        ServiceController<LocationUploadService> controller = service();
        settle();
        // no position: a failed fix is no point
        assertEquals(0, OpTool.LatLonSelect(app, db, "all").size());
        gpsFix(fix);
        waitFor(() -> OpTool.LatLonSelect(app, db, "all").size() == 1);
        controller.destroy();
        settle();
        OpTool.LatLonInsert(app, db, "31.26", "121.31", "", "");
        // The trajectory size is recorded so that only the points added from here on are compared.
        int uploaded = SERVER.trajectory(TU).size();

        online(app);
        // SERVER's lock is held while the home screen resumes and the tabs switch, so the upload
        // started on resume is still waiting when the home tab refresh runs. Afterwards the
        // trajectory must grow by exactly two points in insertion order, which shows no queued
        // point was sent twice.
        synchronized (SERVER) {
            // resume starts the upload, and the home tab shown again refreshes while it waits
            MainActivity home = Robolectric.setupActivity(MainActivity.class);
            Backend.tap(home.findViewById(R.id.tv_tab_history));
            Backend.tap(home.findViewById(R.id.tv_tab_home));
        }
        waitFor(() -> OpTool.LatLonSelect(app, db, "all").isEmpty());
        settle();
        assertEquals(uploaded + 2, SERVER.trajectory(TU).size());
        assertEquals("31.25", SERVER.trajectory(TU).getJSONObject(uploaded).getString("lat"));
        assertEquals("31.26", SERVER.trajectory(TU).getJSONObject(uploaded + 1).getString("lat"));
    }

    @Test
    public void theQueueStopsAtARefusalAndKeepsItsRows() {
        // Queued points are grouped by the current tuCode. The first insert goes under TU-UNKNOWN;
        // the next two share one row under TU, whose LATLONJSON array holds both points in order.
        SpUtil.saveString(app, "tuCode", "TU-UNKNOWN");
        OpTool.LatLonInsert(app, db, "31.1", "121.1", "", "");
        SpUtil.saveString(app, "tuCode", TU);
        OpTool.LatLonInsert(app, db, "31.2", "121.2", "", "");
        OpTool.LatLonInsert(app, db, "31.3", "121.3", "", "");
        List<LatLonInfo> queue = OpTool.LatLonSelect(app, db, "all");
        assertEquals(2, queue.size());
        assertEquals(2, JSON.parseArray(queue.get(1).getLATLONJSON()).size());
        assertEquals("31.3", JSON.parseArray(queue.get(1).getLATLONJSON()).getJSONObject(1).getString("lat"));

        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TextView count = home.findViewById(R.id.tv_to_be_transported_count);
        waitFor(() -> "2".equals(count.getText().toString()));
        // The home screen's load starts the queue upload. The first row's TU is refused, so the
        // upload stops there: both rows remain and nothing reaches TU's trajectory.
        settle();
        assertEquals(2, OpTool.LatLonSelect(app, db, "all").size());
        assertEquals(0, SERVER.trajectory(TU).size());
    }
}
