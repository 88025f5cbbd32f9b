/*
 * Returns a device id: the system ANDROID_ID when present, otherwise one UUID kept in the private
 * preferences file "device_id", so later calls return the same value.
 */
package com.callenia.common_base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdUtils {

    /**
     * ANDROID_ID; without one, a random id made once and kept in the app's preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // TextUtils.isEmpty covers both null and an empty string.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = sp.getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply writes to disk later, but the in-memory preferences already hold the value, so
            // an immediate second call reads it.
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
