// A replacement of commonutil (com.jingewenku.abrahamcaijin.commonutil) for this project.
package com.jingewenku.abrahamcaijin.commonutil;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

/** Back twice within 2 s leaves: the first press only shows a toast. */
public class AppExit2Back {
    private static long lastPress = -1;

    public static void exitApp(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (lastPress < 0 || now - lastPress > 2000) {
            lastPress = now;
            AppToastMgr.ToastShortCenter(context, "再按一次退出程序");
        } else {
            lastPress = -1;
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
