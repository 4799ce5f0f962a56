/*
 * Wraps the rewarded-video unit the same way as Interstitial: init's listener relays events to the
 * callback last given to showAd, CLOSED as Status.CLOSED and others as NO_AD. The exception is
 * REWARDED, which is credited through CoinUIUtil with a toast.
 */
package org.velrivex.is;

import android.app.Activity;

import com.emulator.dsss.R;
import com.ironsource.mediationsdk.IronSource;

import org.velrivex.BaseApplication;
import org.velrivex.ad.ADsCallback;
import org.velrivex.util.AppUtil;
import org.velrivex.util.CoinUIUtil;

public class RewardedVideo {
    private static ADsCallback callback;

    /** A reward pays 10 coins. */
    public static void init() {
        IronSource.setListener(IronSource.AD_UNIT.REWARDED_VIDEO, event -> {
            // A REWARDED event never reaches the callback, which therefore hears only the later
            // CLOSED or a failure.
            if (event == IronSource.AdEvent.REWARDED) {
                CoinUIUtil.addCoin(10);
                AppUtil.showToast(BaseApplication.getInstance().getString(R.string.tip_coin_add, "+10"));
            } else if (callback != null) {
                callback.call(event == IronSource.AdEvent.CLOSED ? ADsCallback.Status.CLOSED : ADsCallback.Status.NO_AD);
            }
        });
    }

    public static void loadAd(Activity activity) {
        IronSource.load(IronSource.AD_UNIT.REWARDED_VIDEO);
    }

    public static boolean canShowAd(Activity activity) {
        return IronSource.isReady(IronSource.AD_UNIT.REWARDED_VIDEO);
    }

    public static void showAd(Activity activity, ADsCallback adsCallback) {
        callback = adsCallback;
        IronSource.show(IronSource.AD_UNIT.REWARDED_VIDEO);
    }
}
