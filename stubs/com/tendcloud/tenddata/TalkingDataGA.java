/*
 * Small working replacement for the analytics SDK, which cannot be had here: no server, only the
 * members that demo.TalkingData calls. Each call is recorded as one Logcat line under "TalkingDataGA",
 * with its values and the account that it belongs to.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    static final String TAG = "TalkingDataGA";

    static void record(String call, Object... values) {
        Log.i(TAG, call + " " + Arrays.toString(values) + " account=" + TDGAAccount.current);
    }

    public static void init(Context context, String appId, String channelId) {
        record("init", appId, channelId);
    }

    // Made once per install and kept
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("onEvent", eventId, eventData);
    }
}
