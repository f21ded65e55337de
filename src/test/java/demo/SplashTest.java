/*
 * Robolectric tests of the splash controls and assorted JSBridge calls. Each test launches
 * MainActivity and keeps its SplashDialog. After each call it drains the main looper, then reads
 * the dialog's package-visible views directly. The cases cover the percent text, tip rotation,
 * colours, text visibility, dismissal, the screen-size query, the init flag and null log messages.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private SplashDialog splash;

    @Before
    public void launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        splash = MainActivity.mSplashDialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingShowsTruncatedPercent() {
        // 42.7 is expected as 42%, so the fraction is dropped rather than rounded.
        JSBridge.loading(42.7);
        idle();
        assertEquals("42%", splash.mPercent.getText().toString());
        JSBridge.loading(100);
        idle();
        assertEquals("100%", splash.mPercent.getText().toString());
    }

    @Test
    public void tipsShowEachInTurn() {
        JSBridge.setTips(new JSONArray().put("First tip").put("Second tip"));
        idle();
        assertEquals("First tip", splash.mTip.getText().toString());
        // Advancing the clock by one TIP_INTERVAL (3000 ms) runs the reposted runnable once. The
        // second advance wraps back to the first tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashDialog.TIP_INTERVAL));
        assertEquals("Second tip", splash.mTip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashDialog.TIP_INTERVAL));
        assertEquals("First tip", splash.mTip.getText().toString());
    }

    @Test
    public void coloursAndTextInfo() {
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#000080");
        JSBridge.showTextInfo(false);
        idle();
        assertEquals(Color.RED, splash.mPercent.getCurrentTextColor());
        assertEquals(Color.RED, splash.mTip.getCurrentTextColor());
        // 0xFF000080 shows that the six-digit string is expected to become an opaque colour.
        assertEquals(0xFF000080, ((ColorDrawable) splash.mRoot.getBackground()).getColor());
        assertEquals(View.GONE, splash.mPercent.getVisibility());
        assertEquals(View.GONE, splash.mTip.getVisibility());

        JSBridge.showTextInfo(true);
        idle();
        assertEquals(View.VISIBLE, splash.mPercent.getVisibility());
        assertEquals(View.VISIBLE, splash.mTip.getVisibility());
    }

    @Test
    public void unreadableColourKeepsColours() {
        // Three-digit short forms are expected to be ignored, leaving the constructor's white text
        // and black background.
        JSBridge.setFontColor("#F00");
        JSBridge.bgColor("#00F");
        idle();
        // Only mPercent's colour is checked, because setFontColor in SplashDialog always sets both
        // views together.
        assertEquals(Color.WHITE, splash.mPercent.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) splash.mRoot.getBackground()).getColor());
    }

    @Test
    public void hideSplashDismissesIt() {
        JSBridge.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenIsIpad() {
        assertTrue(JSBridge.getIsIpad());
        assertEquals("true", ShadowLog.getLogsForTag("getIsIpad").get(0).msg);
    }

    @Test
    @Config(qualifiers = "normal")
    public void normalScreenIsNotIpad() {
        assertFalse(JSBridge.getIsIpad());
    }

    @Test
    public void initGameSetsInit() {
        JSBridge.initGame();
        // Init is a public static flag, read directly after the call.
        assertTrue(JSBridge.Init);
    }

    @Test
    public void nullMessagesLogAsNull() {
        // A null message is expected to be logged as the text "null" rather than throwing.
        JSBridge.logTag("tagD", null);
        JSBridge.errorTag("tagE", null);
        assertEquals("null", ShadowLog.getLogsForTag("tagD").get(0).msg);
        assertEquals("null", ShadowLog.getLogsForTag("tagE").get(0).msg);
    }
}
