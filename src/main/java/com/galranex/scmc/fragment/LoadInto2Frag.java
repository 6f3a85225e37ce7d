/*
 * Called-in variant: a null queue count makes the parent hide the queue row, leaving only the TU
 * code and the entry time.
 */
package com.galranex.scmc.fragment;

/**
 * 已叫号，等候进厂：只显示进厂时间
 */
public class LoadInto2Frag extends LoadInto1Frag {

    public static LoadInto2Frag getInstance(String tuCode, String time) {
        LoadInto2Frag frag = new LoadInto2Frag();
        frag.setArguments(arguments(tuCode, null, time));
        return frag;
    }
}
