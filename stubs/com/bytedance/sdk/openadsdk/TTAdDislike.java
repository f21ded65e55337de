/*
 * Stand-in for the ad SDK, which cannot be had here: no network and no real ads, only the members
 * that demo.JSBridge calls, answering with blank ads so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
