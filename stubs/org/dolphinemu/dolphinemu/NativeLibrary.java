// Stand-in for the emulator core (the engine is not rebuilt here): it needs the app context and
// logs the games that it was asked to run.
package org.dolphinemu.dolphinemu;

import android.util.Log;

import java.util.Arrays;

public class NativeLibrary {
    public static void run(String[] paths, boolean riivolution) {
        if (DolphinApplication.getAppContext() == null) {
            throw new IllegalStateException("emulator core started without an app context");
        }
        Log.i("NativeLibrary", "run " + Arrays.toString(paths) + " riivolution=" + riivolution);
    }
}
