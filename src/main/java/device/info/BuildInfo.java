/*
 * Exposes the Android build tags and SDK level through a shared singleton instance.
 */
package device.info;

import android.os.Build;

public final class BuildInfo {
    public static final BuildInfo INSTANCE = new BuildInfo();

    public final String getTestTags() {
        return Build.TAGS;
    }

    /**
     * Android API level of the running device as an integer.
     */
    public final int getVersionSdk() {
        return Build.VERSION.SDK_INT;
    }
}
