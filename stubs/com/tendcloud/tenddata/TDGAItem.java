/*
 * Small working replacement for the analytics SDK, which cannot be had here: no server, only the
 * members that demo.TalkingData calls. Each call is recorded as one Logcat line under "TalkingDataGA",
 * with its values and the account that it belongs to.
 */
package com.tendcloud.tenddata;

public class TDGAItem {
    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataGA.record("onPurchase", item, itemNumber, priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        TalkingDataGA.record("onUse", item, itemNumber);
    }
}
