/*
 * Robolectric tests for the JSBridge ad entry points. Each test launches a fresh MainActivity,
 * makes a call and drains the main looper. It then checks either the messages logged under the
 * ExportJavaFunction tag or the children of banner_container. Reward and full-screen ads are
 * expected to report 0, 1 and 10 in that order, and an empty slot id is expected to report -2.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    // What reached JS through the engine, in order
    private static List<String> callbacks() {
        // Idling first lets callbacks posted to the main thread be logged before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
            sent.add(item.msg);
        }
        return sent;
    }

    @Test
    public void rewardAdShowsCompletesAndCloses() {
        JSBridge.jsShowRewardAd("reward-slot");
        // Each message is the qualified method name followed by the code sent to JS.
        assertEquals(List.of("demo.JSBridge.jsShowRewardAd 0", "demo.JSBridge.jsShowRewardAd 1",
                "demo.JSBridge.jsShowRewardAd 10"), callbacks());
    }

    @Test
    public void fullscreenAdShowsCompletesAndCloses() {
        JSBridge.jsShowFullscreenAd("full-slot");
        assertEquals(List.of("demo.JSBridge.jsShowFullscreenAd 0", "demo.JSBridge.jsShowFullscreenAd 1",
                "demo.JSBridge.jsShowFullscreenAd 10"), callbacks());
    }

    @Test
    public void loadErrorsReachJsAsMinusTwo() {
        JSBridge.jsShowRewardAd("");
        JSBridge.jsShowFullscreenAd("");
        // Both failures appear once each, in call order, and neither is followed by a 0, 1 or 10
        // line.
        assertEquals(List.of("demo.JSBridge.jsShowRewardAd -2", "demo.JSBridge.jsShowFullscreenAd -2"), callbacks());
    }

    @Test
    public void bannerShowsHidesReshowsAndCloses() {
        ViewGroup container = MainActivity.banner_container;
        // Sizes in the request are dp, so the expected px value is dp times density. At density
        // 1.5, 320 dp gives Math.round(480.0) = 480.
        float density = container.getResources().getDisplayMetrics().density;

        JSBridge.jsShowBanner("{\"adUnitId\":\"banner-slot\",\"w\":320,\"h\":50}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertEquals(Math.round(320 * density), banner.getLayoutParams().width);
        assertEquals(Math.round(50 * density), banner.getLayoutParams().height);

        JSBridge.jsHideBanner();
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding keeps the same view in the container and only sets it to GONE.
        assertEquals(View.GONE, banner.getVisibility());

        // "h" is missing, so the banner keeps its earlier height
        JSBridge.jsShowBanner("{\"adUnitId\":\"banner-slot\",\"w\":300}");
        shadowOf(Looper.getMainLooper()).idle();
        // Still one child, so the hidden banner was replaced rather than stacked with the new one.
        assertEquals(1, container.getChildCount());
        View second = container.getChildAt(0);
        assertEquals(Math.round(300 * density), second.getLayoutParams().width);
        // 50 dp is carried over from the first request because this one omits "h".
        assertEquals(Math.round(50 * density), second.getLayoutParams().height);
        assertEquals(View.VISIBLE, second.getVisibility());

        // Shown again while visible, with another size: the banner is replaced, not lost
        JSBridge.jsShowBanner("{\"adUnitId\":\"banner-slot\",\"w\":250,\"h\":60}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        second = container.getChildAt(0);
        assertEquals(Math.round(250 * density), second.getLayoutParams().width);

        // The close control stands for the dislike menu: choosing removes the banner
        ((ViewGroup) second).getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }
}
