/*
 * Application subclass that stores itself as a static singleton in onCreate and then initialises
 * the ad SDK through IronSrouceAd.
 */
package org.velrivex;

import android.app.Application;
import android.content.Context;

import org.velrivex.is.IronSrouceAd;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // This fails with NullPointerException until onCreate has run.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        IronSrouceAd.init(this);
    }
}
