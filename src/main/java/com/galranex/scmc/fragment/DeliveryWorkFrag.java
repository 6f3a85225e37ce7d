/*
 * Reuses the forklift QR screen for warehouse unloading and passes no wharf name, which hides the
 * wharf row; only the tip text is reworded.
 */
package com.galranex.scmc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 仓库卸货作业：给仓库扫的卸货二维码
 */
public class DeliveryWorkFrag extends ForkliftWork1Frag {

    public static DeliveryWorkFrag getInstance(String tuCode, String qrCodeForWhUnloading) {
        DeliveryWorkFrag frag = new DeliveryWorkFrag();
        frag.setArguments(arguments(tuCode, qrCodeForWhUnloading, null));
        return frag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the QR visibility is already final. A visible code gets the scan
        // prompt; a hidden one (empty code or null bitmap) gets the waiting message.
        tvTip.setText(ivQrCode.getVisibility() == View.VISIBLE ? "请仓库扫二维码开始卸货" : "仓库卸货中，请等候");
    }
}
