/*
 * Checks the state after one launch of MainActivity. The splash must be showing, banner_container
 * must sit in this activity's own window, and the activity itself must be stored in JSBridge,
 * TalkingData and TalkingDataCpa.
 */
package demo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsSplashAndHandsOnTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(MainActivity.mSplashDialog.isShowing());
        // Matching the decor view proves the container is attached to this window, not merely
        // created.
        assertSame(activity.getWindow().getDecorView(), MainActivity.banner_container.getRootView());
        assertSame(activity, JSBridge.mMainActivity);
        assertSame(activity, TalkingData.mMainActivity);
        assertSame(activity, TalkingDataCpa.mMainActivity);
    }
}
