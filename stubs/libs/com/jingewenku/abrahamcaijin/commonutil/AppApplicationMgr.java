// A replacement of commonutil (com.jingewenku.abrahamcaijin.commonutil) for this project.
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppApplicationMgr {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
