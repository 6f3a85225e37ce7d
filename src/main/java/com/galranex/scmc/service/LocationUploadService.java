/*
 * Runs a foreground service that takes one location fix on a repeating timer and uploads it as a
 * track point for the current tuCode. The timer task starts the location client. The listener
 * caches each accepted fix in preferences, stores it in the local database when there is no
 * network, stops the client and passes the fix to the handler. The handler posts the point and,
 * when online, replays stored points one request at a time through offmethod and offPost. The wake
 * lock and receiver are static and set up once per process, while list and offPosting are shared
 * by the handler and the upload callbacks.
 */
package com.galranex.scmc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.galranex.scmc.application.MyApplication;
import com.galranex.scmc.base.BaseService;
import com.galranex.scmc.db.DbManger;
import com.galranex.scmc.db.OpTool;
import com.galranex.scmc.http.HttpClientUtil;
import com.galranex.scmc.module.LatLonInfo;
import com.galranex.scmc.receiver.TrackReceiver;
import com.galranex.scmc.utils.LogUtil;
import com.galranex.scmc.utils.OtherUtil;
import com.galranex.scmc.utils.SpUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LocationUploadService extends BaseService {
    private static final String TAG = "LocationUploadService";
    private Timer mTimer;
    private MyTimerTask task;

    /**
     * Private and never assigned, so it stays 0, and onCreate passes 0 to setScanSpan.
     */
    private static int getLocationTime;
    private LocationClient locationClient;
    private MyLocationListener listener;

    /**
     * These are message codes for the handler: the listener sends getLocationSucceed with the
     * BDLocation as obj, and the handler's case for getLocationFail does nothing.
     */
    public static final int getLocationSucceed = 1000;//获取位置权限成功
    public static final int getLocationFail = 1003;//获取位置权限失败

    /**
     * Opened once in onCreate and shared by the listener, the handler and the upload callbacks to
     * store, read and clear offline points.
     */
    SQLiteDatabase db;

    /**
     * Reloaded from preferences on every start command; while it is empty, neither the live upload
     * nor the offline insert happens.
     */
    private String tuCode;

    /**
     * Static so the wake lock and receiver are set up once per process even if the service is
     * recreated; only a successful unregister in onDestroy resets it.
     */
    private static boolean isRegister;
    protected static PowerManager pm;
    public static PowerManager.WakeLock wakeLock;

    public static TrackReceiver trackReceiver = new TrackReceiver();

    /**
     * Holds the stored points for the running upload chain, and its head is the row being posted;
     * offmethod replaces it only when no chain is running.
     */
    List<LatLonInfo> list = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The timer is created once per instance but scheduled only in onStartCommand, which may
        // run many times.
        mTimer = new Timer();


        LocationClientOption option = new LocationClientOption();
        option.setTimeOut(3000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(getLocationTime);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        locationClient = new LocationClient(this);
        locationClient.setLocOption(option);
        listener = new MyLocationListener();
        locationClient.registerLocationListener(listener);

        db = DbManger.getIntance(this).getReadableDatabase();

        // 适配Android 8.0，设置service为前台service
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_STRING, "我来运", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            // The channel has to be registered before a notification built on CHANNEL_ID_STRING is
            // passed to startForeground.
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
        } else {
            startForeground(2, new Notification());
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Under START_STICKY the system may restart the service with a null intent, and a missing
        // intent or a missing "start" extra counts as a start.
        if (intent != null) {
            boolean isOpen = intent.getBooleanExtra("start", true);
            if (!isOpen) {
                // stopSelf does not return from this method, so the timer below is still
                // rescheduled and is cancelled later in onDestroy.
                stopSelf();
            }
        }
        if (mTimer != null) {
            if (task != null) {
                // Cancelling the old task keeps repeated start commands from stacking several
                // periodic fixes on the same timer.
                task.cancel();//将原任务从队列中移除
            }
            task = new MyTimerTask();//新建一个任务
            // The interval comes from the pointBack preference in seconds, default "300", which
            // gives a fix at once and then every 300000 ms. A non-numeric value makes parseInt
            // throw, and 0 or less makes schedule throw IllegalArgumentException.
            int second = Integer.parseInt(SpUtil.getString(MyApplication.getApplication(), "pointBack", "300"));
            mTimer.schedule(task, 0, second * 1000);
            LogUtil.d(TAG, "intervalSec=" + second);
        }

        if (!isRegister) {
            // 设备锁屏后，设置持锁，保存CPU工作状态
            if (pm == null) {
                pm = (PowerManager) getSystemService(POWER_SERVICE);
            }
            if (wakeLock == null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
                if (wakeLock != null) {
                    // A partial wake lock keeps the CPU running with the screen off so the timer
                    // keeps firing; it is held until releaseWakeLock.
                    wakeLock.acquire();
                }
            }

            // 注册广播接收
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction("com.baidu.trace.action.GPS_STATUS");
            registerReceiver(trackReceiver, filter);
            isRegister = true;

        }

        tuCode = SpUtil.getString(this,"tuCode","");
        if (TextUtils.isEmpty(tuCode)) {
            tuCode = "";
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped first so no task can restart the location client after it is
        // stopped below.
        mTimer.cancel();
        releaseWakeLock();
        locationClient.unRegisterLocationListener(listener);
        locationClient.stop();
        // 和注册广播相对应，也要移除
        if (isRegister) {
            // An exception from unregistering is swallowed so teardown finishes, but isRegister
            // then stays true.
            try {
                unregisterReceiver(trackReceiver);
                isRegister = false;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 释放设备电源锁
     */

    private void releaseWakeLock() {
        if (null != wakeLock) {
            try {
                // Releasing a lock that is not held throws, so any throwable is ignored; the
                // reference is cleared either way so a later start can acquire a fresh lock.
                wakeLock.release();
            } catch (Throwable th) {
            }
            wakeLock = null;
        } else {
            Log.e(TAG, "Wakelock reference is null");
        }
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("0011", "定位：latitude=" + location.getLatitude() +
                    "\tlongitude=" + location.getLongitude());


            // Only a GPS (61) or network (161) fix is used. A failed fix of any other type, 505
            // included, is dropped entirely: nothing is cached, stored or posted.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {

                // The fix is cached in preferences because the handler and the upload reply read
                // the coordinates from there instead of from the BDLocation.
                SpUtil.saveString(MyApplication.getApplication(), "Latitude", Double.toString(location.getLatitude()));
                SpUtil.saveString(MyApplication.getApplication(), "Longitude", Double.toString(location.getLongitude()));
                SpUtil.saveString(MyApplication.getApplication(), "AddrStr", location.getAddrStr());
                SpUtil.saveString(MyApplication.getApplication(), "LocationTime", location.getTime());
                //有网走上面，无网走下面
                if(!OtherUtil.isNetworkAvailable(LocationUploadService.this)){
                    if(!StringUtils.isEmpty(tuCode)){
                        // With no network the fix is stored here, and the handler still attempts a
                        // live post, whose failure is only logged.
                        OpTool.LatLonInsert(LocationUploadService.this,db,Double.toString(location.getLatitude()),Double.toString(location.getLongitude()),location.getAddrStr(),location.getTime());
                    }
                }
                Message message = new Message();
                message.what = getLocationSucceed;
                message.obj = location;
                // The handler was created with the service, so the upload runs on that thread and
                // not in the location callback.
                handler.sendMessage(message);

                // Each accepted fix stops the client, so the next fix comes only when the timer
                // task starts it again.
                locationClient.stop();

                Log.d(TAG, "定位地址是：" + location.getAddrStr());

                //接口返回定位错误码，当出现errorcode!=0时定位失败，
                // 根据错误码提供的信息进行相应异常处理(例如网络错误、连续定位返回相同位置、
                // GPS模块返回错误数据等)。
                String locationStr = location.getAddrStr();

                String latitude = location.getLatitude() + "";//纬度 data
                String longitude = location.getLongitude() + "";//经度 data
                String speed = location.getSpeed() + "";//速度 data
                String direction = location.getDirection() + "";//dir 方向
                String detile = location.getAddrStr();//    msg 地址
                String province = location.getProvince();//province: 省份
                String city = location.getCity();//city: 城市
                String district = location.getDistrict();//village: 区县
                String time = location.getTime();//定位时间

                Log.d(TAG, longitude + "\n" + latitude + "\n" + speed + "\n" + direction + "\n"
                        + detile + "\n" + province + "\n"
                        + city + "\n" + district + "\n"
                        + time);
            }
        }
    }

    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread; start is needed again because the listener stops the
            // client after every accepted fix.
            locationClient.start();
            locationClient.requestLocation();
        }
    }

    public static final String CHANNEL_ID_STRING = "wolaiyun";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case getLocationSucceed:
                {
                    BDLocation location = (BDLocation) msg.obj;
                    // A zero coordinate counts as no fix, so a point at exactly 0 latitude or
                    // longitude is never posted live; lat and lng are the preference values the
                    // listener wrote just before sending.
                    if (!StringUtils.isEmpty(tuCode) && location.getLongitude() != 0 && location.getLatitude() != 0) {
                        Map<String, String> paramMap = new HashMap<String, String>();
                        paramMap.put("tuCode", tuCode);
                        paramMap.put("driverTel", SpUtil.getString(MyApplication.getApplication(), "userName", ""));
                        paramMap.put("lat", SpUtil.getString(MyApplication.getApplication(), "Latitude", ""));
                        paramMap.put("lng", SpUtil.getString(MyApplication.getApplication(), "Longitude", ""));
                        paramMap.put("simSerialNumber", SpUtil.getString(MyApplication.getApplication(), "simSerialNumber", ""));

                        HttpClientUtil.postJson("trajectoryAppService", "orderTrajectoryUpload", paramMap, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                                LogUtil.d("返点onFailure=" + throwable.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                try {
                                    JSONObject object = new JSONObject(responseString);

                                    String statusCode2 = object.getString("statusCode");
                                    // Any statusCode other than "200" saves the cached point for
                                    // offmethod to resend, while an HTTP failure or unparsable
                                    // reply only logs and the point is not kept.
                                    if (statusCode2.equals("200")) {
                                    } else {
                                        OpTool.LatLonInsert(LocationUploadService.this, db, SpUtil.getString(MyApplication.getApplication(), "Latitude", ""), SpUtil.getString(MyApplication.getApplication(), "Longitude", ""), SpUtil.getString(MyApplication.getApplication(), "AddrStr", ""), SpUtil.getString(MyApplication.getApplication(), "LocationTime", ""));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    // Back online, the points stored while offline are posted too.
                    if (OtherUtil.isNetworkAvailable(LocationUploadService.this)) {
                        // offmethod returns at once while an earlier chain is still waiting, so
                        // calling it on every fix starts no second chain.
                        offmethod();
                    }
                    break;
                }
                case getLocationFail:

                    break;
            }
        }
    };


    /** True from each post of the upload chain until its reply, failure or cancel arrives. */
    private boolean offPosting;

    private void offmethod() {
        // A chain still running keeps the rows to itself.
        if (offPosting) {
            return;
        }

        list.clear();
        // The list is reloaded from the database each time a chain starts, so rows left by a
        // stopped chain are sent again from the first.
        list = OpTool.LatLonSelect(this, db, "all");
        if(list.size()>0){
            offPost(list.get(0));
        }
    }

    private void offPost(LatLonInfo info) {
        // Set before the request goes out so a fix arriving meanwhile cannot reload list under the
        // running chain.
        offPosting = true;
        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tuCode", info.getTU());
        paramMap.put("driverTel",info.getPHONE());
        try {
            // If LATLONJSON does not parse, trajectoryInfo is left out and the row is posted
            // without it.
            paramMap.put("trajectoryInfo",JSON.parseArray(info.LATLONJSON));
        }catch (Exception e){
            e.printStackTrace();
        }

        paramMap.put("simSerialNumber",info.getSIMNUM());
        HttpClientUtil.postJsonOffline("trajectoryAppService", "batchOrderTrajectoryUpload",paramMap,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // Failure and cancel end the chain without touching the database, so every row
                // stays stored for the next offmethod call.
                offPosting = false;
                LogUtil.d("返点onFailure="+throwable.toString());
            }

            @Override
            public void onCancel() {
                offPosting = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The flag is cleared before the reply is checked, so a non-200 or unparsable
                // reply also ends the chain with all rows kept.
                offPosting = false;
                LogUtil.d("返点onSuccess="+responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    String statusCode2 = object.getString("statusCode");
                    // Rows are deleted only all together: each "200" reply drops the list's head
                    // and posts the next, and emptylatlon runs after the last. With three rows, if
                    // the second post fails, all three remain and the first is sent again next
                    // time.
                    if (statusCode2.equals("200")) {
                        if(list.size()>0){
                            list.remove(0);
                        }

                        if(list.size()>0){
                            offPost(list.get(0));
                        }else{
                            OpTool.emptylatlon(LocationUploadService.this,db);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
