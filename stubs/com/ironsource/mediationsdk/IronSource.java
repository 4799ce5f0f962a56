// Stand-in for the IronSource ad SDK (not rebuilt): a loaded unit is ready; its show rewards (video
// only) and closes, and needs a new load; a show of nothing ready fails.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class IronSource {
    public enum AD_UNIT {INTERSTITIAL, REWARDED_VIDEO}

    public enum AdEvent {REWARDED, CLOSED, SHOW_FAILED}

    public interface LogListener {
        void onLog(String message);
    }

    public interface InitializationListener {
        void onInitializationComplete();
    }

    public interface AdListener {
        void onAdEvent(AdEvent event);
    }

    private static LogListener logListener;
    private static Set<AD_UNIT> units = EnumSet.noneOf(AD_UNIT.class);
    private static Set<AD_UNIT> loaded = EnumSet.noneOf(AD_UNIT.class);
    private static final Map<AD_UNIT, AdListener> listeners = new EnumMap<>(AD_UNIT.class);

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    /**
     * Completion is reported synchronously inside init in this stub, whereas the real SDK
     * initialises asynchronously and calls back later.
     */
    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        units = EnumSet.copyOf(Arrays.asList(adUnits));
        loaded = EnumSet.noneOf(AD_UNIT.class);
        logListener.onLog("init " + appKey + " " + units);
        listener.onInitializationComplete();
    }

    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    /**
     * Empty in this stub, whereas the real onPause and onResume pass activity lifecycle events to
     * the SDK.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void setListener(AD_UNIT unit, AdListener listener) {
        listeners.put(unit, listener);
    }

    public static void load(AD_UNIT unit) {
        if (units.contains(unit)) loaded.add(unit);
    }

    public static boolean isReady(AD_UNIT unit) {
        return loaded.contains(unit);
    }

    public static void show(AD_UNIT unit) {
        AdListener listener = listeners.get(unit);
        if (!loaded.remove(unit)) {
            listener.onAdEvent(AdEvent.SHOW_FAILED);
            return;
        }
        if (unit == AD_UNIT.REWARDED_VIDEO) listener.onAdEvent(AdEvent.REWARDED);
        listener.onAdEvent(AdEvent.CLOSED);
    }
}
