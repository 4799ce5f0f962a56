package org.velrivex.util;

public class AppDataUtil {
    private static final AdConfig adConfig = new AdConfig();

    public static AdConfig getAdConfig() {
        return adConfig;
    }

    public static class AdConfig {
        /** Ask the user before an ad is shown. */
        public boolean compliance = true;
    }
}
