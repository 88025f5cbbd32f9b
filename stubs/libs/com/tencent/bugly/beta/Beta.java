// Plain stand-in of the Bugly SDK's upgrade check: there is never a newer version here.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {
    public static void checkUpgrade() {
        Log.i("Beta", "已是最新版本");
    }

    /** Null: no newer version. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
