/*
 * Small working replacement for the analytics SDK, which cannot be had here: no server, only the
 * members that demo.TalkingData calls. Each call is recorded as one Logcat line under "TalkingDataGA",
 * with its values and the account that it belongs to.
 */
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
    public static void onReward(double currencyAmount, String reason) {
        TalkingDataGA.record("onReward", currencyAmount, reason);
    }
}
