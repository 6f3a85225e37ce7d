package com.galranex.scmc.fragment;

/**
 * 仓库卸货作业：给仓库扫的卸货二维码
 */
public class DeliveryWorkFrag extends ForkliftWork1Frag {

    public static DeliveryWorkFrag getInstance(String tuCode, String qrCodeForWhUnloading) {
        DeliveryWorkFrag frag = new DeliveryWorkFrag();
        frag.setArguments(arguments(tuCode, qrCodeForWhUnloading, null));
        return frag;
    }
}
