/*
 * Stand-in for the ad SDK, which cannot be had here: no network and no real ads, only the members
 * that demo.JSBridge calls, answering with blank ads so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    // A slot with an empty code id gets this error instead of an ad
    static final int ERROR_EMPTY_CODE_ID = 1;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoCached();

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static boolean isEmpty(AdSlot slot) {
        return slot.codeId == null || slot.codeId.isEmpty();
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (isEmpty(slot)) {
            listener.onError(ERROR_EMPTY_CODE_ID, "empty code id");
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (isEmpty(slot)) {
            listener.onError(ERROR_EMPTY_CODE_ID, "empty code id");
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        listener.onFullScreenVideoCached();
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (isEmpty(slot)) {
            listener.onError(ERROR_EMPTY_CODE_ID, "empty code id");
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
    }
}
