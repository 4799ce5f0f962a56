/*
 * Keeps the coin balance as a long under key "coin" in a private preferences file of that name. An
 * unset balance reads as 0, and addCoin stores the new sum asynchronously via apply.
 */
package org.velrivex.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.velrivex.BaseApplication;

public class CoinUtil {
    private static final String KEY_COIN = "coin";

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(KEY_COIN, Context.MODE_PRIVATE);
    }

    public static void addCoin(int count) {
        prefs().edit().putLong(KEY_COIN, getCoin() + count).apply();
    }

    public static long getCoin() {
        return prefs().getLong(KEY_COIN, 0L);
    }
}
