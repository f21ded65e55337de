/*
 * Stand-in for the ad SDK, which cannot be had here: no network and no real ads, only the members
 * that demo.JSBridge calls, answering with blank ads so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        Log.i("TTAdSdk", "init " + adConfig.appId + " " + adConfig.appName);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
