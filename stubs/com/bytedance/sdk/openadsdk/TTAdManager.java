/*
 * Stand-in for the ad SDK, which cannot be had here: no network and no real ads, only the members
 * that demo.JSBridge calls, answering with blank ads so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
