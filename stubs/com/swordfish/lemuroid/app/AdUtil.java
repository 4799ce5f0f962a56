// Stand-in for the store purchase that removes ads: no billing service is here, so it answers
// unpaid. Only a test's own call sets it.
package com.swordfish.lemuroid.app;

public class AdUtil {
    private static boolean noAd;

    public static boolean isNoAd() {
        return noAd;
    }

    public static void setNoAdForTest(boolean owned) {
        noAd = owned;
    }
}
