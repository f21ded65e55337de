/*
 * Holds an activity reference; init takes an app id and channel id and does nothing.
 */
package demo;

import android.app.Activity;

public class TalkingDataCpa {
    public static Activity mMainActivity = null;
    public static void init(String appId, String channelId) {
    }
}
