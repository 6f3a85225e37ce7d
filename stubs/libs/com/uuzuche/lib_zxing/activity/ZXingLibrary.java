package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/** Replacement for the QR library's init: CodeUtils needs no display settings, so nothing is kept. */
public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
