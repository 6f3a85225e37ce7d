package com.tencent.bugly.beta;

import android.util.Log;

/**
 * Stand-in for the upgrade service: it can't reach its servers, so a check is only counted and
 * logged.
 */
public class Beta {
    public static int upgradeChecks;

    public static void checkUpgrade() {
        upgradeChecks++;
        Log.d("Beta", "upgrade check asked (stand-in, no connection)");
    }
}
