/*
 * Robolectric tests of CoinUIUtil's coin overlay, its no-ad mode, the tip, get-coin and no-coin
 * dialogs, and complianceShowAd. complianceShowAd should ask before an ad only when one is ready,
 * compliance is on and the balance is high enough: 30 coins asks, 10 does not.
 */
package org.velrivex.util;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.emulator.dsss.R;
import com.swordfish.lemuroid.app.AdUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.velrivex.ad.ADsCallback.Status;
import org.velrivex.ad.ConfigEnum;
import org.velrivex.ad.GAD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CoinUIUtilTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<Status> heard = new ArrayList<>();

    @After
    public void reset() {
        // Turns no-ad mode back off after each test so it cannot carry into the next.
        AdUtil.setNoAdForTest(false);
    }

    /**
     * Idles the main looper first so pending dialog shows have run, then returns the newest
     * dialog.
     */
    private AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The finish flag asks for the activity to be finished after the ad, as the compliance test
     * checks.
     */
    private void showAd(boolean finish) {
        CoinUIUtil.complianceShowAd(activity, heard::add, finish, ConfigEnum.AD.ALL);
    }

    private void click(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void coinOverlayFollowsTheBalanceAndOpensTheTipDialog() {
        CoinUIUtil.addCoin(7);
        CoinUIUtil.showCoin(activity);
        View coin = activity.findViewById(R.id.coinImg);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ((View) coin.getParent()).getLayoutParams();
        // At xxhdpi the density is 3, so the expected 240, 120 and 300 px mean 80 dp wide, 40 dp
        // high and a 100 dp end margin.
        assertEquals(List.of(240, 120, 300), List.of(lp.width, lp.height, lp.getMarginEnd()));
        assertTrue(((AnimationDrawable) coin.getBackground()).isRunning());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView text = activity.findViewById(R.id.coinText);
        assertEquals("7", text.getText().toString());
        CoinUIUtil.addCoin(3);
        // The 3 added coins should be on screen as 10 after five more seconds of periodic refresh.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("10", text.getText().toString());
        coin.performClick();
        assertEquals("Watch an ad to get coins", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void noAdModeShowsNoOverlayNoAdAndTheTipSaysAdsAreRemoved() {
        AdUtil.setNoAdForTest(true);
        CoinUIUtil.showCoin(activity);
        assertNull(activity.findViewById(R.id.coinImg));
        // In no-ad mode the flow reports NO_AD at once, with no dialog.
        showAd(false);
        assertEquals(List.of(Status.NO_AD), heard);
        CoinUIUtil.toggleTipDialog(activity, null);
        assertEquals("Ads are removed", shadowOf(dialog()).getMessage().toString());
        // The free-coin button is hidden because no ad can be watched.
        assertEquals(View.GONE, dialog().getButton(BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void freeCoinLoadsAnAdThenShowsItAndASecondTipReplacesTheFirst() {
        CoinUIUtil.toggleTipDialog(activity, null);
        AlertDialog first = dialog();
        // No ad is loaded yet, so the first tap on the free-coin button only toasts.
        click(BUTTON_POSITIVE);
        assertEquals("No ad yet, try again soon", ShadowToast.getTextOfLatestToast());
        // Opening the tip again should close the first dialog. The earlier tap has loaded an ad by
        // now, so this tap plays it for 10 coins.
        CoinUIUtil.toggleTipDialog(activity, null);
        assertFalse(first.isShowing());
        click(BUTTON_POSITIVE);
        assertEquals(10, CoinUIUtil.getCoin());
    }

    @Test
    public void getCoinAndNoCoinDialogsShowAReadyAdOrAskToWait() {
        CoinUIUtil.showGetCoinDlg(activity);
        click(BUTTON_POSITIVE);
        assertEquals("No ad yet, try again soon", ShadowToast.getTextOfLatestToast());
        GAD.loadAd(activity);
        CoinUIUtil.showNoCoinDlg(activity);
        // With an ad loaded, OK in the no-coin dialog should play it and credit 10 coins.
        click(BUTTON_POSITIVE);
        assertEquals(10, CoinUIUtil.getCoin());
        CoinUIUtil.showGetCoinDlg(activity);
        click(BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void complianceDialogCancelReportsNoAdAndOkShowsTheAdAndFinishes() {
        // 30 coins, a ready ad and compliance on by default make up the case that asks first.
        CoinUIUtil.addCoin(30);
        GAD.loadAd(activity);
        showAd(false);
        click(BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        showAd(true);
        // Accepting shows the ad, reports CLOSED and, with finish true, finishes the activity.
        click(BUTTON_POSITIVE);
        assertEquals(List.of(Status.NO_AD, Status.CLOSED), heard);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAReadyAdWithComplianceOffOrUnder30CoinsTheAdShowsWithoutADialog() {
        CoinUIUtil.addCoin(30);
        showAd(false);
        GAD.loadAd(activity);
        AppDataUtil.getAdConfig().compliance = false;
        // Turning compliance off skips the question despite 30 coins and a ready ad.
        showAd(false);
        AppDataUtil.getAdConfig().compliance = true;
        CoinUIUtil.addCoin(-20);
        // One load readies two shows, so an ad is still ready here, but 10 coins is too few to ask
        // first.
        showAd(false);
        assertEquals(List.of(Status.NO_AD, Status.CLOSED, Status.CLOSED), heard);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
