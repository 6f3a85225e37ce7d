/*
 * Forklift waiting screen: null QR and wharf values make the parent hide both rows, leaving the TU
 * code and the layout's tip.
 */
package com.galranex.scmc.fragment;

/**
 * 叉车作业中：等候作业完成
 */
public class ForkliftWork2Frag extends ForkliftWork1Frag {

    public static ForkliftWork2Frag getInstance(String tuCode) {
        ForkliftWork2Frag frag = new ForkliftWork2Frag();
        frag.setArguments(arguments(tuCode, null, null));
        return frag;
    }
}
