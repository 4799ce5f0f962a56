/*
 * Robolectric tests of the ad layer. App start should initialise the SDK, and nothing is ready
 * before a load. After one load, three shows should play the rewarded video, then the
 * interstitial, and then fail.
 */
package org.velrivex.is;

import static org.junit.Assert.*;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.velrivex.BaseApplication;
import org.velrivex.ad.ADsCallback.Status;
import org.velrivex.ad.ConfigEnum;
import org.velrivex.ad.GAD;
import org.velrivex.util.CoinUIUtil;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSrouceAdTest {
    private final Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void appStartInitialisesTheAdSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // Entry 0 is expected to be the SDK's init log, which makes completion the second line
        // under the tag.
        assertEquals("onInitializationComplete", ShadowLog.getLogsForTag(IronSrouceAd.getTag()).get(1).msg);
        assertFalse(GAD.canShowAd(activity));
        GAD.loadAd(activity);
        assertTrue(GAD.canShowAd(activity));
    }

    @Test
    public void rewardedVideoPaysTenCoinsThenTheInterstitialShowsThenNothing() {
        List<Status> heard = new ArrayList<>();
        GAD.loadAd(activity);
        for (int i = 0; i < 3; i++) GAD.showAd(activity, heard::add, ConfigEnum.AD.ALL);
        // Runs the posted reward toast before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(Status.CLOSED, Status.CLOSED, Status.NO_AD), heard);
        assertEquals(10, CoinUIUtil.getCoin());
        assertEquals("Coins +10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nullCallbackHearsNothing() {
        // Nothing is loaded yet, so this show fails and, with no callback, reports to no one.
        IronSrouceAd.showAd(activity, null);
        IronSrouceAd.loadAd(activity);
        // After the load the rewarded video plays, and the 10 coins still arrive because crediting
        // does not go through the callback.
        IronSrouceAd.showAd(activity, null);
        assertEquals(10, CoinUIUtil.getCoin());
    }
}
