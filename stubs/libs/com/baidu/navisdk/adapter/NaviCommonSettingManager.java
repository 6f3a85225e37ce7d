package com.baidu.navisdk.adapter;

import android.content.Context;

/** Stand-in for the navigation SDK's settings: it keeps the car number used for route limits. */
public class NaviCommonSettingManager {
    private String carNum;

    public void setCarNum(Context context, String carNum) {
        this.carNum = carNum;
    }
}
