/*
 * A runnable walkthrough rather than a check. With ShadowLog streaming to standard output, it
 * launches MainActivity and makes JSBridge, TalkingData and TalkingDataCpa calls in the order a
 * game script might. Before each call it prints a header through js, and at key points it prints
 * the splash or banner state. Every helper idles the main looper first, so posted work has
 * finished before anything is printed. Nothing is asserted, so a run passes unless a call throws.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tendcloud.tenddata.TDGAAccount;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): launches MainActivity as Android does, then plays the game's JavaScript, one
 * call a feature, printing the logs (callbacks to JS under ExportJavaFunction, analytics under
 * TalkingDataGA) and the splash and banner state. Not a test: run it with
 * mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * Idling before the header puts output from the previous call above this call's header.
     */
    private static void js(String call) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("\n> " + call);
    }

    private static void splash() {
        shadowOf(Looper.getMainLooper()).idle();
        SplashDialog s = MainActivity.mSplashDialog;
        // The text colour prints as ARGB hex, so white shows as ffffffff.
        System.out.println("splash: showing=" + s.isShowing() + " percent=" + s.mPercent.getText()
                + " tip=" + s.mTip.getText() + " textColor=#" + Integer.toHexString(s.mPercent.getCurrentTextColor())
                + " textShown=" + (s.mPercent.getVisibility() == View.VISIBLE));
    }

    private static void banner() {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder b = new StringBuilder("banner_container:");
        for (int i = 0; i < MainActivity.banner_container.getChildCount(); i++) {
            View v = MainActivity.banner_container.getChildAt(i);
            // Each child prints as px width x height plus its visibility. At density 2, a 320x50
            // dp banner prints [640x100 visible].
            b.append(" [").append(v.getLayoutParams().width).append('x').append(v.getLayoutParams().height)
                    .append(v.getVisibility() == View.VISIBLE ? " visible]" : " gone]");
        }
        System.out.println(b);
    }

    @Test
    public void play() throws Exception {
        // This must be set before the activity starts, or startup logs would not reach the
        // console.
        ShadowLog.stream = System.out;
        System.out.println("> Android starts MainActivity");
        Robolectric.buildActivity(MainActivity.class).setup();
        splash();

        js("JSBridge.loading(42.7); setTips([...]); setFontColor(\"#FF0000\"); bgColor(\"#000080\")");
        JSBridge.loading(42.7);
        JSBridge.setTips(new JSONArray("[\"First tip\",\"Second tip\"]"));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#000080");
        splash();
        js("JSBridge.showTextInfo(false)");
        JSBridge.showTextInfo(false);
        splash();

        js("JSBridge.initGame()");
        JSBridge.initGame();
        System.out.println("Init=" + JSBridge.Init);
        js("JSBridge.getIsIpad()");
        System.out.println("getIsIpad=" + JSBridge.getIsIpad());

        js("JSBridge.jsShowRewardAd(\"reward-slot\")");
        JSBridge.jsShowRewardAd("reward-slot");
        js("JSBridge.jsShowFullscreenAd(\"full-slot\")");
        JSBridge.jsShowFullscreenAd("full-slot");
        // An empty slot id takes the error path, which AdsTest expects to report -2.
        js("JSBridge.jsShowRewardAd(\"\")");
        JSBridge.jsShowRewardAd("");

        // The header text mirrors the JSON string that the next line passes.
        js("JSBridge.jsShowBanner('{\"adUnitId\":\"banner-slot\",\"w\":320,\"h\":50}')");
        JSBridge.jsShowBanner("{\"adUnitId\":\"banner-slot\",\"w\":320,\"h\":50}");
        banner();
        js("JSBridge.jsHideBanner()");
        JSBridge.jsHideBanner();
        banner();

        js("JSBridge.logTag(\"game\", null); errorTag(\"game\", null)");
        // Null messages show how the log helpers handle them, printed as "null".
        JSBridge.logTag("game", null);
        JSBridge.errorTag("game", null);

        js("TalkingData.init(\"app-1\", \"channel-1\"); getDeviceId()");
        TalkingData.init("app-1", "channel-1");
        System.out.println("deviceId=" + TalkingData.getDeviceId());
        js("TalkingData.setAccount(\"u1\"), setAccountType, setAccountName, setLevel(3.9), setGender, setAge(17.8), setGameServer");
        TalkingData.setAccount("u1");
        TalkingData.setAccountType(TalkingData.getAnonymousType());
        TalkingData.setAccountName("Ann");
        // 3.9 and 17.8 show how fractions are handled; TalkingDataTest expects 3 and 17.
        TalkingData.setLevel(3.9);
        TalkingData.setGender(TDGAAccount.Gender.FEMALE);
        TalkingData.setAge(17.8);
        TalkingData.setGameServer("s2");
        js("TalkingData.onReward(100, \"daily\"); onPurchase(\"seed\", 2.5, 30); onPurchase(\"seed\", 1); onEvent(\"level_start\")");
        TalkingData.onReward(100, "daily");
        TalkingData.onPurchase("seed", 2.5, 30);
        // The two-argument onPurchase is expected to be recorded as onUse.
        TalkingData.onPurchase("seed", 1);
        TalkingData.onEvent("level_start");
        js("TalkingDataCpa.init(\"app-1\", \"channel-1\")");
        TalkingDataCpa.init("app-1", "channel-1");

        js("JSBridge.hideSplash()");
        // This comes last, so the earlier splash prints show the dialog open and the final one
        // shows showing=false.
        JSBridge.hideSplash();
        splash();
    }
}
