/*
 * Tests of the TalkingData wrapper, read back from lines logged under the TalkingDataGA tag. Each
 * line holds the method name, its bracketed arguments and a snapshot of the account after the
 * call. The tests expect a non-empty device id that stays the same between calls. They also expect
 * level and age to lose their fractions, with NaN giving 0, and the two onPurchase forms to be
 * recorded differently.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tendcloud.tenddata.TDGAAccount;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataTest {
    @Before
    public void launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    // What reached the analytics SDK, one line a call
    private static List<String> recorded() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void deviceIdIsKept() {
        TalkingData.init("app-1", "channel-1");
        String id = TalkingData.getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, TalkingData.getDeviceId());
        // Only the prefix of the init line is checked, since its account part is not asserted
        // here.
        assertTrue(recorded().get(0).startsWith("init [app-1, channel-1] account="));
    }

    @Test
    public void accountProfileTruncatesNumbers() {
        TalkingData.setAccount("u1");
        TalkingData.setAccountType(TalkingData.getAnonymousType());
        TalkingData.setAccountName("Ann");
        TalkingData.setLevel(3.9);
        TalkingData.setAge(17.8);
        TalkingData.setGender(TDGAAccount.Gender.FEMALE);
        TalkingData.setGameServer("s2");
        List<String> lines = recorded();
        // Index 3 is the fourth call, setLevel. Gender and server are still null because setGender
        // and setGameServer run after it.
        assertEquals("setLevel [3] account={id=u1, type=ANONYMOUS, name=Ann, level=3, gender=null, age=0, server=null}",
                lines.get(3));
        // Index 6 is setGameServer, the last call, so every field is filled. 17.8 has become 17.
        assertEquals("setGameServer [s2] account={id=u1, type=ANONYMOUS, name=Ann, level=3, gender=FEMALE, age=17, server=s2}",
                lines.get(6));

        // NaN is expected to give level 0, not an error.
        TalkingData.setLevel(Double.NaN);
        assertEquals("setLevel [0] account={id=u1, type=ANONYMOUS, name=Ann, level=0, gender=FEMALE, age=17, server=s2}",
                recorded().get(7));
    }

    @Test
    public void currencyItemsAndEvents() {
        TalkingData.setAccount("u2");
        TalkingData.onReward(100, "daily");
        TalkingData.onPurchase("seed", 2.5, 30);
        TalkingData.onPurchase("seed", 1);
        TalkingData.onEvent("level_start");
        // Only setAccount has run on this fresh account, so its type is NOT_SET and the other
        // fields keep their defaults.
        String account = " account={id=u2, type=NOT_SET, name=null, level=0, gender=null, age=0, server=null}";
        // onPurchase("seed", 2.5, 30) is expected as [seed, 2, 30.0]: the second argument loses
        // its fraction while the third prints as a double. The two-argument form is recorded as
        // onUse, and onEvent gets an empty map.
        assertEquals(List.of("setAccount [u2]" + account, "onReward [100.0, daily]" + account,
                "onPurchase [seed, 2, 30.0]" + account, "onUse [seed, 1]" + account,
                "onEvent [level_start, {}]" + account), recorded());
    }
}
