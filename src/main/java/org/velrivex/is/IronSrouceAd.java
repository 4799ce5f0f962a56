/*
 * Wraps the ironSource SDK for two ad units, rewarded video and interstitial. init registers a log
 * listener, starts the SDK for both units, enables network-state tracking and then initialises the
 * RewardedVideo and Interstitial helpers. For that reason it belongs before loadAd or showAd.
 * onPause and onResume forward activity lifecycle calls to the SDK.
 */
package org.velrivex.is;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import org.velrivex.ad.ADsCallback;

public class IronSrouceAd {
    private static final String TAG = "IronSrouceAd";

    public static String getTag() {
        return TAG;
    }

    public static boolean canShowAd(Activity activity) {
        // An ad counts as available when either unit reports one ready.
        return RewardedVideo.canShowAd(activity) || Interstitial.canShowAd(activity);
    }

    public static void init(Context context) {
        IronSource.setLogListener(new AdLogListener());

        String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

        IronSource.init(context, APP_KEY, new AdInitListener(12), IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.getAdvertiserId(context);

        IronSource.shouldTrackNetworkState(context, true);

        RewardedVideo.init();
        Interstitial.init();
    }

    public static void loadAd(Activity activity) {
        RewardedVideo.loadAd(activity);
        Interstitial.loadAd(activity);
    }

    public static void onPause(Activity activity) {
        IronSource.onPause(activity);
    }

    public static void onResume(Activity activity) {
        IronSource.onResume(activity);
    }

    public static void showAd(Activity activity, ADsCallback adsCallback) {
        // A ready rewarded video is preferred. Otherwise the callback goes to Interstitial.showAd
        // without checking Interstitial.canShowAd, so the no-ad outcome is left to that helper.
        if (RewardedVideo.canShowAd(activity)) {
            RewardedVideo.showAd(activity, adsCallback);
        } else {
            Interstitial.showAd(activity, adsCallback);
        }
    }

    public static void validateIntegration(Activity activity) {
        IntegrationHelper.validateIntegration(activity);
    }
}
