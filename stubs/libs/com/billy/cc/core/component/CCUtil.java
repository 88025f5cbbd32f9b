// A replacement of the CC component bus (com.billy.cc.core.component) for this project.
package com.billy.cc.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class CCUtil {
    private static final String EXTRA_CALL_ID = "cc_call_id";

    /** Starts the activity with the call's params (Strings, numbers, Serializable beans) and its id as extras. */
    public static void navigateTo(CC cc, Class<? extends Activity> activityClass) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        for (Map.Entry<String, Object> param : cc.params.entrySet()) {
            // Each param value is cast to Serializable, so a value that is not Serializable fails
            // here with ClassCastException before the activity starts.
            intent.putExtra(param.getKey(), (Serializable) param.getValue());
        }
        intent.putExtra(EXTRA_CALL_ID, cc.getCallId());
        context.startActivity(intent);
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T> T getNavigateParam(Activity activity, String key, T defaultValue) {
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null || !extras.containsKey(key)) {
            return defaultValue;
        }
        return (T) extras.get(key);
    }

    public static String getNavigateCallId(Activity activity) {
        return activity.getIntent().getStringExtra(EXTRA_CALL_ID);
    }
}
