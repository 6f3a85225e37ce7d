/*
 * Inflates the route-result layout and labels it with the latitude and longitude of the first and
 * last nodes of the navigation SDK's most recently planned route. With no route, both text views
 * keep the layout's own text.
 */
package com.galranex.scmc.activity.baidumap.custom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.galranex.scmc.R;

import java.util.List;

/**
 * 算路结果：显示规划路线的起点与终点
 */
public class RouteResultFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_route_result, container, false);
        List<BNRoutePlanNode> route = BaiduNaviManagerFactory.getRoutePlanManager().getLastRoute();
        if (route != null) {
            // The first node is shown as the start and the last as the end. A route with one node
            // shows the same point in both labels.
            BNRoutePlanNode start = route.get(0);
            BNRoutePlanNode end = route.get(route.size() - 1);
            ((TextView) view.findViewById(R.id.tv_route_start)).setText("起点：" + start.latitude + "," + start.longitude);
            ((TextView) view.findViewById(R.id.tv_route_end)).setText("终点：" + end.latitude + "," + end.longitude);
        }
        return view;
    }
}
