/*
 * Ad-kind selector passed to GAD.showAd; ALL is its only value.
 */
package org.velrivex.ad;

public class ConfigEnum {
    public enum AD {
        ALL
    }
}
