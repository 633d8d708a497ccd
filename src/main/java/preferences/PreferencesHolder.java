/*
 * Holds one shared instance, reached through INSTANCE and the Preferences constant.
 */
package preferences;

public final class PreferencesHolder {
    public static final PreferencesHolder INSTANCE = new PreferencesHolder();
}
