/*
 * IronSource initialisation listener that only writes a debug log line, under IronSrouceAd's tag,
 * once setup completes.
 */
package org.velrivex.is;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

public class AdInitListener implements IronSource.InitializationListener {
    public AdInitListener(int a) {
    }

    @Override
    public void onInitializationComplete() {
        Log.d(IronSrouceAd.getTag(), "onInitializationComplete");
    }
}
