/*
 * Builds the DC sign-in screen on top of the plant sign-in screen: the unload bar-code flag goes
 * into the parent's bar-code slot, and a DC code is added to the arguments.
 */
package com.galranex.scmc.fragment;

/**
 * 到DC签到：与到厂签到相同，条形码按卸货签到的标志显示
 */
public class DeliverySingFrag extends LoadSingFrag {

    public static DeliverySingFrag getInstance(String tuCode, String process, String sourceCode, String sourceName,
                                               String lat, String lng, String showBarCodeOnUnloadSign, String dcCode) {
        DeliverySingFrag frag = new DeliverySingFrag();
        frag.setArguments(arguments(tuCode, process, sourceCode, sourceName, lat, lng, showBarCodeOnUnloadSign));
        // Written into the bundle after setArguments, so the fragment reads it with the rest; the
        // parent's shown code never reads this key.
        frag.getArguments().putString("dcCode", dcCode);
        return frag;
    }
}
