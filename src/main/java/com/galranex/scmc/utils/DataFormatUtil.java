package com.galranex.scmc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataFormatUtil {

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm" in the phone's time zone. */
    public static String formatyMdHm(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
