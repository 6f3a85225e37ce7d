package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

/**
 * Stand-in for the navigation SDK's route planner: with no route server it answers the handler
 * with 1000 (started) then 1002 (planned) when the start and the destination are valid
 * coordinates, and 1003 (failed) otherwise.
 */
public class NaviRoutePlanManager {
    public static final int MSG_START = 1000;
    public static final int MSG_SUCCESS = 1002;
    public static final int MSG_FAILED = 1003;

    private List<BNRoutePlanNode> lastRoute;

    public void routeplan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
        handler.sendEmptyMessage(MSG_START);
        boolean valid = nodes.size() >= 2;
        for (BNRoutePlanNode node : nodes) {
            valid &= Math.abs(node.latitude) <= 90 && Math.abs(node.longitude) <= 180
                    && !(node.latitude == 0 && node.longitude == 0);
        }
        if (valid) {
            lastRoute = nodes;
        }
        handler.sendEmptyMessage(valid ? MSG_SUCCESS : MSG_FAILED);
    }

    /** The route last planned: its first node is the start, its last the destination. */
    public List<BNRoutePlanNode> getLastRoute() {
        return lastRoute;
    }
}
