/*
 * Loads the track of a shipping order and draws it on a Baidu map. onCreate reads the "orderCode"
 * and "status" extras and sends a trajectory request. On success, the first record's source point,
 * destination point and track points are copied into fields, then UI fills the header, averages
 * the points into a map centre, draws the polyline and places the start and end markers. On
 * failure it only shows a toast and UI is never called.
 */
package com.galranex.scmc.activity.baidumap;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;
import com.galranex.scmc.http.HttpCallBack;
import com.galranex.scmc.http.HttpUtil;
import com.galranex.scmc.module.LonLatInfo;
import com.galranex.scmc.module.PathOfParticleInfo;
import com.galranex.scmc.module.SourceLatLngInfo;
import com.galranex.scmc.utils.LogUtil;
import com.galranex.scmc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PathOfParticleActivity extends BaseActivity {
    /**
     * 导航SDK初始化
     */
    private boolean hasInitSuccess = false;
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    private String mSDCardPath = null;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tu_code)
    TextView tvTuNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private String orderCode;
    String status;
    /**
     * Raw track points from the response, replaced on each success; coordinateConvert appends
     * their LatLng form to latLngs.
     */
    List<LonLatInfo> list = new ArrayList<>();
    List<LatLng>latLngs=new ArrayList<>();
    private BaiduMap mBaiduMap;
    /**
     * Map centre, left null until coordinateConvert sees at least one point.
     */
    LatLng target;
    SourceLatLngInfo sourceLatLng,dcLatLng;
    Polyline mPolyline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_of_particle);
        orderCode = getIntent().getStringExtra("orderCode");
        status = getIntent().getStringExtra("status");
        // The header views bound on the next line are read only in UI, which runs from this
        // request's callback.
        Trajectory();
        ButterKnife.bind(this);

    }

    private void UI() {
        tvTitle.setText("运单轨迹");
        tvTuNum.setText("装运单号：" + orderCode);
        tvStatus.setText(status);
        // 地图初始化
        MapView mMapView = findViewById(R.id.bmapView);
        BaiduMap mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        coordinateConvert();
        // With no track points there is no centre, and the map stays where it is.
        if (target != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 12 is applied around the averaged centre.
            builder.target(target).zoom(12.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        try {
            //不报异常 说明数据没问题
            if (latLngs.size()>0) {
                // The line is 13 wide in colour item14 with z-index 3, and the end and start
                // markers use 2 and 1, which sets their stacking order.
                OverlayOptions ooPolyline = new PolylineOptions().width(13)
                        .color(getResources().getColor(R.color.item14)).points(latLngs);
                mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                mPolyline.setZIndex(3);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // 添加标记物
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.startpng);
        BitmapDescriptor bitmaps = BitmapDescriptorFactory
                .fromResource(R.mipmap.endpng);
        if (sourceLatLng!=null){
            // Start marker from the source coordinates, parsed with Double.valueOf; it is skipped
            // when the response had no record or no source point.
            LatLng latLng = new LatLng(Double.valueOf(sourceLatLng.getLat()), Double.valueOf(sourceLatLng.getLng()));
            MarkerOptions markersOption = new MarkerOptions();
            markersOption.position(latLng);
            markersOption.icon(bitmap);
            markersOption.zIndex(1);
            Marker marker = (Marker) mBaiduMap.addOverlay(markersOption);
        }

        if (dcLatLng!=null){
            LatLng latLngss = new LatLng(Double.valueOf(dcLatLng.getLat()), Double.valueOf(dcLatLng.getLng()));
            Marker markerend = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(latLngss)
                    .icon(bitmaps).zIndex(2));
        }

    }

    //轨迹点转为LatLng，并以其平均值作为地图中心
    private void coordinateConvert() {
        // Sums every point and divides by the count, e.g. (30,120) and (32,122) give a centre of
        // (31,121).
        double lat = 0;
        double lon = 0;
        for (int i = 0; i < list.size(); i++) {
            double pointLat = Double.valueOf(list.get(i).getLat());
            double pointLng = Double.valueOf(list.get(i).getLng());
            LatLng desLatLng = new LatLng(pointLat, pointLng);
            latLngs.add(desLatLng);
            lat += desLatLng.latitude;
            lon += desLatLng.longitude;

        }
        // Guards the division: with no points, target stays null and UI skips centring.
        if (latLngs.size() > 0) {
            target = new LatLng(lat / latLngs.size(), lon / latLngs.size());
        }
    }

    @OnClick({R.id.iv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation:
                finish();
                break;
            default:
                LogUtil.d("id=" + view.getId());
                break;
        }
    }


    /**
     * Calls method getOrderTrajectory of trajectoryAppService with orderCode as the only
     * parameter, parsing replies into PathOfParticleInfo.
     */
    private void Trajectory() {
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", orderCode);
        HttpUtil.getData(this, "trajectoryAppService", "getOrderTrajectory", map, PathOfParticleInfo.class,
                false, new HttpCallBack<PathOfParticleInfo>() {
                    @Override
                    public void onFail(String mistake) {
                        // The message from HttpUtil is shown, and the map and header stay
                        // unfilled.
                        ToastUtil.showLong(PathOfParticleActivity.this, mistake);
                    }

                    @Override
                    public void onSuccess(List<PathOfParticleInfo> articleList) {
                        // Only the first record of the response is used; with none the screen
                        // shows the order without a track.
                        if (!articleList.isEmpty()) {
                            sourceLatLng = articleList.get(0).getSourceLatLng();
                            dcLatLng = articleList.get(0).getDcLatLng();
                            list.clear();
                            list.addAll(articleList.get(0).getAllLatLng());
                        }
                        UI();

                    }


                });
    }


}
