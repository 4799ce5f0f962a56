/*
 * Static facade that forwards ad readiness checks, loads and shows to IronSrouceAd, passing the
 * activity and callback through unchanged.
 */
package org.velrivex.ad;

import android.app.Activity;

import org.velrivex.is.IronSrouceAd;

public class GAD {
    public static boolean canShowAd(Activity activity) {
        return IronSrouceAd.canShowAd(activity);
    }

    public static void showAd(Activity activity, ADsCallback adsCallback, ConfigEnum.AD ad) {
        IronSrouceAd.showAd(activity, adsCallback);
    }

    public static void loadAd(Activity activity) {
        IronSrouceAd.loadAd(activity);
    }
}
