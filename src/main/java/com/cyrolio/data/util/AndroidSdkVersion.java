package com.cyrolio.data.util;

import android.os.Build;

/**
 * Utility class to check for specific Android SDK versions in a safe and readable way.
 */
public final class AndroidSdkVersion {

    /**
     * One shared instance; each check reads Build.VERSION.SDK_INT at call time.
     */
    public static final AndroidSdkVersion INSTANCE = new AndroidSdkVersion();

    /** API 28 / Android 9.0 */
    public static boolean isAtLeastPie() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }

    public static boolean isAtLeastS() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S);
    }

    public static boolean isAtLeastTiramisu() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU);
    }
}
