/*
 * Wraps the interstitial unit: init registers one SDK listener that relays each event to the
 * callback last passed to showAd. CLOSED becomes Status.CLOSED and any other event becomes NO_AD,
 * so init must run before any show.
 */
package org.velrivex.is;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import org.velrivex.ad.ADsCallback;

public class Interstitial {
    private static ADsCallback callback;

    public static void init() {
        IronSource.setListener(IronSource.AD_UNIT.INTERSTITIAL, event -> {
            if (callback != null) {
                callback.call(event == IronSource.AdEvent.CLOSED ? ADsCallback.Status.CLOSED : ADsCallback.Status.NO_AD);
            }
        });
    }

    public static void loadAd(Activity activity) {
        IronSource.load(IronSource.AD_UNIT.INTERSTITIAL);
    }

    public static boolean canShowAd(Activity activity) {
        return IronSource.isReady(IronSource.AD_UNIT.INTERSTITIAL);
    }

    public static void showAd(Activity activity, ADsCallback adsCallback) {
        // The callback is stored before show because the event can arrive during the show call
        // itself.
        callback = adsCallback;
        IronSource.show(IronSource.AD_UNIT.INTERSTITIAL);
    }
}
