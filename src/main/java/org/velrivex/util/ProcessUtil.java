/*
 * Reports whether the device lists any 64-bit ABI.
 */
package org.velrivex.util;

import android.os.Build;

public class ProcessUtil {
    public static boolean isBit64Support() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
