// A replacement of commonutil (com.jingewenku.abrahamcaijin.commonutil) for this project.
package com.jingewenku.abrahamcaijin.commonutil.klog;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    /**
     * Unlike the library, adds no caller location.
     */
    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msg) {
        StringBuilder text = new StringBuilder();
        for (Object part : msg) {
            text.append(part);
        }
        Log.e(tag, text.toString());
    }
}
