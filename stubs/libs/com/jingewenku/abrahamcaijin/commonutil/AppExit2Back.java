// A replacement of commonutil (com.jingewenku.abrahamcaijin.commonutil) for this project.
package com.jingewenku.abrahamcaijin.commonutil;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

/** Back twice on the same screen within 2 s leaves: the first press only shows a toast. */
public class AppExit2Back {
    private static Context lastScreen;
    private static long lastPress;

    public static void exitApp(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (context != lastScreen || now - lastPress > 2000) {
            lastScreen = context;
            lastPress = now;
            AppToastMgr.ToastShortCenter(context, "再按一次退出程序");
        } else {
            lastScreen = null;
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
