/*
 * Shows a driving route from the device's last known location to a destination passed in the
 * Intent, using the Baidu navigation SDK. onCreate reparents the SDK's shared map view into
 * map_container, builds the start node from the static BaiDuLocaltionHelp.lat/lon strings and the
 * end node from the "lat"/"lon" extras, then calls routePlan. The route handler shows
 * RouteResultFragment on success or the retry overlay on failure, and the retry overlay replans
 * with the same two nodes. The tv_navi click opens a popup that hands the destination to an
 * installed Baidu or Gaode map app.
 */
package com.galranex.scmc.activity.baidumap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.galranex.scmc.R;
import com.galranex.scmc.activity.baidumap.custom.RouteResultFragment;
import com.galranex.scmc.utils.BaiDuLocaltionHelp;
import com.galranex.scmc.utils.LogUtil;
import com.galranex.scmc.utils.OtherUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class DrivingActivity extends FragmentActivity {

    /**
     * Rebuilt by creatPop on every tv_navi click; the popup's listeners dismiss whatever instance
     * this field holds at that moment.
     */
    private PopupWindow mPopupWindow;

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_navi)
    TextView tv_navi;
    /**
     * Retry overlay whose visibility only the route handler changes: hidden on success, shown on
     * failure.
     */
    private FrameLayout mFl_retry;
    /**
     * Destination kept as the raw extra strings: parsed for the end node, parsed again for the
     * Gaode conversion, and spliced unparsed into the Baidu URI.
     */
    private String lat;
    private String lon;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_driving);
        lat=getIntent().getStringExtra("lat");
        lon=getIntent().getStringExtra("lon");

        ViewGroup mapView = (ViewGroup) findViewById(R.id.map_container);

        ButterKnife.bind(this);
        // The SDK hands out one shared map view, which may still sit in a previous parent;
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // it is detached first.
        View mapViews = BaiduNaviManagerFactory.getMapManager().getMapView();

        if (mapViews != null && mapViews.getParent() != null) {
            ((ViewGroup) mapViews.getParent()).removeView(mapViews);
        }

        mapView.addView(mapViews);

        mFl_retry = findViewById(R.id.fl_retry);
        LinearLayout ll_retry = findViewById(R.id.ll_retry);

        // Both location strings must parse as doubles; a null or malformed value throws here and
        // onCreate never reaches routePlan.
        final  BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .latitude(Double.parseDouble(BaiDuLocaltionHelp.lat))
                .longitude(Double.parseDouble(BaiDuLocaltionHelp.lon))
                .coordinateType(2)
                .build();
        final BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                .latitude(Double.parseDouble(lat ))
                .longitude(Double.parseDouble(lon ))
                .coordinateType(2)
                .build();

        // The retry reuses the nodes captured above, so the start point is not refreshed from a
        // newer location.
        ll_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新算路
                routePlan(sNode, eNode);
            }
        });
        routePlan(sNode, eNode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the SDK map view's lifecycle in step with this activity; onPause below does the
        // same.
        BaiduNaviManagerFactory.getMapManager().onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        BaiduNaviManagerFactory.getMapManager().onPause();

    }

    /**
     * Both views are wired to this method by DrivingActivity_ViewBinding through a debouncing
     * listener.
     */
    @OnClick({R.id.iv_navigation, R.id.tv_navi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation:

                finish();
                break;

            case R.id.tv_navi:
                // creatPop must run first because it assigns mPopupWindow; the clicked view only
                // supplies the window token, and BOTTOM with zero offsets pins the popup to the
                // bottom edge.
                creatPop();
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                break;

            default:
                LogUtil.d("id=" + view.getId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * The list order matters: the start node first, then the destination.
     */
    private void routePlan(BNRoutePlanNode sNode, BNRoutePlanNode eNode) {
        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);
        // The car number is set again before every plan, including retries.
        BaiduNaviManagerFactory.getCommonSettingManager().setCarNum(DrivingActivity.this,"粤B88888");
        BaiduNaviManagerFactory.getRoutePlanManager()
                .routeplan(list,
                        1,
                        null, new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) { //算路结果
                                switch (msg.what) {
                                    case 1000:
                                        Toast.makeText(getApplicationContext(), "算路开始", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1002:
                                        mFl_retry.setVisibility(View.GONE);
                                        Toast.makeText(getApplicationContext(), "算路成功", Toast.LENGTH_SHORT).show();
                                        // The result fragment is added, not replaced, into
                                        // fragment_content under the tag "RouteResult".
                                        FragmentTransaction transaction = getSupportFragmentManager()
                                                .beginTransaction();
                                        transaction.add(R.id.fragment_content,
                                                        new RouteResultFragment(),
                                                        "RouteResult");
                                        transaction.commit();
                                        break;
                                    case 1003:
                                        // Revealing the overlay exposes ll_retry, whose click
                                        // calls routePlan again.
                                        mFl_retry.setVisibility(View.VISIBLE);
                                        Toast.makeText(getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
    }
    /**
     * Builds a fresh bottom popup that offers the Baidu and Gaode apps plus a cancel entry.
     */
    private void creatPop() {
        View mView = getLayoutInflater().inflate(R.layout.item_map_type, null);
        TextView tv_baidu_map=mView.findViewById(R.id.tv_baidu_map);
        TextView tv_gaode_map=mView.findViewById(R.id.tv_gaode_map);
        tv_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启用百度地图
                if (OtherUtil.isAvilible(DrivingActivity.this, "com.baidu.BaiduMap")) {
                    Intent intent = new Intent();
                    // The Baidu URI takes the extras unconverted and declares them bd09ll; unlike
                    // the Gaode branch, this branch leaves the popup open.
                    intent.setData(Uri.parse("baidumap://map/direction?destination=" + lat + "," + lon + "&coord_type=bd09ll&mode=driving&src=com.galranex.scmc"));
                    startActivity(intent);
                } else {
                    Toast.makeText(DrivingActivity.this, "暂未安装百度地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        tv_gaode_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //启用高德地图
                if (OtherUtil.isAvilible(DrivingActivity.this, "com.autonavi.minimap")) {
                    try {
                        // The Gaode branch converts the destination with OtherUtil.BD2GCJ and puts
                        // the converted latitude and longitude into its URI.
                        LatLng latLng1 = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                        LatLng p= OtherUtil.BD2GCJ(latLng1);

                        Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=amap&lat=" + p.latitude + "&lon=" + p.longitude + "&dev=0&t=0");
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    mPopupWindow.dismiss();
                } else {
                    Toast.makeText(DrivingActivity.this, "暂未安装高德地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        TextView tv_cancel=mView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // focusable=true together with a non-null background lets a touch outside the popup or the
        // back key close it.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.MyPopAnimation3);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
