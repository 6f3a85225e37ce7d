/*
 * DC sign-in screen built on the plant sign-in screen, with a tip that depends on whether the
 * unload is booked.
 */
package com.galranex.scmc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 卸货签到：到DC由门岗扫码签到；预约卸货（标志 "Y"）时提示按预约时间到达
 */
public class UnLoadSignFrag extends LoadSingFrag {

    public static UnLoadSignFrag getInstance(String tuCode, String process, String dcCode, String dcName,
                                             String lat, String lng, String unloadApplointFlag) {
        UnLoadSignFrag frag = new UnLoadSignFrag();
        // The DC code and name fill the source slots, so the DC name appears in the address row. A
        // null bar-code flag keeps the bar code hidden.
        frag.setArguments(arguments(tuCode, process, dcCode, dcName, lat, lng, null));
        frag.getArguments().putString("unloadApplointFlag", unloadApplointFlag);
        return frag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the exact value "Y" selects the booked-unload tip; null or any other value gets the
        // queue tip.
        if ("Y".equals(getArguments().getString("unloadApplointFlag"))) {
            tvTip.setText("本单已预约卸货，请按预约时间到达，门岗扫二维码签到");
        } else {
            tvTip.setText("请到DC门岗处扫二维码签到，排队卸货");
        }
    }
}
