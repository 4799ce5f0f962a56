/*
 * Forwards each IronSource log message to Logcat at debug level under IronSrouceAd's tag.
 */
package org.velrivex.is;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

public class AdLogListener implements IronSource.LogListener {
    @Override
    public void onLog(String message) {
        Log.d(IronSrouceAd.getTag(), message);
    }
}
