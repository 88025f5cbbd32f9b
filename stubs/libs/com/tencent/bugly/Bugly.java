// Plain stand-in of the Bugly SDK: its crash reports and upgrade checks go only to its maker's servers, unreachable here.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "init " + appId);
    }
}
