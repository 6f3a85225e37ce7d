package com.baidu.navisdk.adapter;

/**
 * Stand-in for the navigation SDK (a renderer and route server that can't be had here): it hands
 * out its three managers.
 */
public class BaiduNaviManagerFactory {
    private static final NaviMapManager MAP_MANAGER = new NaviMapManager();
    private static final NaviCommonSettingManager SETTING_MANAGER = new NaviCommonSettingManager();
    private static final NaviRoutePlanManager ROUTE_PLAN_MANAGER = new NaviRoutePlanManager();

    public static NaviMapManager getMapManager() {
        return MAP_MANAGER;
    }

    public static NaviCommonSettingManager getCommonSettingManager() {
        return SETTING_MANAGER;
    }

    public static NaviRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }
}
