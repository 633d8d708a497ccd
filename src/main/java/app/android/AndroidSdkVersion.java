/*
 * Reads the Android SDK level once, when the class initialises, by reflection, so this code also
 * loads where no Android classes exist.
 */
package app.android;

import java.lang.reflect.Field;

public abstract class AndroidSdkVersion {

    public static final Integer sdkInt = detectSdkInt();

    private static Integer detectSdkInt() {
        try {
            Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = buildVersion.getField("SDK_INT");
            Object value = sdkIntField.get(null);

            if (value instanceof Integer) {
                Integer sdkInt = (Integer) value;
                // Zero or a negative level is treated as unknown and gives null.
                if (sdkInt > 0) {
                    return sdkInt;
                }
            }
        } catch (Throwable t) {
            // Version not available: falls through to null
        }

        return null;
    }
}
