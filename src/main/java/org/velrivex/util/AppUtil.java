/*
 * Posts short toasts to the main thread through a shared main-looper Handler that other utilities
 * also post through.
 */
package org.velrivex.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.velrivex.BaseApplication;

public class AppUtil {
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(int resId) {
        // Resolves the string on the caller's thread before posting.
        showToast(BaseApplication.getAppContext().getString(resId));
    }

    /** Any thread may call it. */
    public static void showToast(String text) {
        handler.post(() -> Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show());
    }
}
