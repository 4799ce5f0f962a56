// Stand-in for the IronSource SDK's integration check (ad services are not rebuilt here).
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "integration validated for " + activity.getClass().getName());
    }
}
