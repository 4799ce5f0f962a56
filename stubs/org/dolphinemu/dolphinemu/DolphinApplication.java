// Stand-in for the emulator engine's application holder (the engine is not rebuilt here).
package org.dolphinemu.dolphinemu;

import android.content.Context;

public class DolphinApplication {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
