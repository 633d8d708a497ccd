/*
 * Extends the plain key-value preferences contract with listener registration. Each of the six
 * value types (boolean, double, float, int, long and String) gets two registration methods: one
 * takes a default value and one is an OrNull form with no default, mirroring the getter pairs.
 * Every registration returns a Subscription, whose deactivate method is the caller's handle on it.
 * The overridden read, write, key and removal methods restate the base contract unchanged, except
 * that getKeys returns a raw Set here.
 */
package preferences;

import callbacks.ValueCallback;

import java.util.Set;

public interface ObservablePreferences extends Preferences {
    /**
     * Paired with addBooleanOrNullListener below, which takes no default, in the same way that
     * getBoolean pairs with getBooleanOrNull.
     */
    Subscription addBooleanListener(final String key, final boolean defaultValue, final ValueCallback listener);

    Subscription addBooleanOrNullListener(final String key, final ValueCallback listener);

    Subscription addDoubleListener(final String key, final double defaultValue, final ValueCallback listener);

    Subscription addDoubleOrNullListener(final String key, final ValueCallback listener);

    Subscription addFloatListener(final String key, final float defaultValue, final ValueCallback listener);

    Subscription addFloatOrNullListener(final String key, final ValueCallback listener);

    Subscription addIntListener(final String key, final int defaultValue, final ValueCallback listener);

    Subscription addIntOrNullListener(final String key, final ValueCallback listener);

    Subscription addLongListener(final String key, final long defaultValue, final ValueCallback listener);

    Subscription addLongOrNullListener(final String key, final ValueCallback listener);

    Subscription addStringListener(final String key, final String defaultValue, final ValueCallback listener);

    Subscription addStringOrNullListener(final String key, final ValueCallback listener);

    @Override
    void clear();

    @Override
    boolean getBoolean(final String key, final boolean defaultValue);

    @Override
    Boolean getBooleanOrNull(final String key);

    @Override
    double getDouble(final String key, final double defaultValue);

    @Override
    Double getDoubleOrNull(final String key);

    @Override
    float getFloat(final String key, final float defaultValue);

    @Override
    Float getFloatOrNull(final String key);

    @Override
    int getInt(final String key, final int defaultValue);

    @Override
    Integer getIntOrNull(final String key);

    /**
     * Returns a raw Set rather than the parent's Set<String>, so callers holding this type see no
     * element type and need a cast or unchecked use.
     */
    @Override
    Set getKeys();

    @Override
    long getLong(final String key, final long defaultValue);

    @Override
    Long getLongOrNull(final String key);

    @Override
    int getSize();

    @Override
    String getString(final String key, final String defaultValue);

    @Override
    String getStringOrNull(final String key);

    @Override
    boolean hasKey(final String key);

    @Override
    void putBoolean(final String key, final boolean value);

    @Override
    void putDouble(final String key, final double value);

    @Override
    void putFloat(final String key, final float value);

    @Override
    void putInt(final String key, final int value);

    @Override
    void putLong(final String key, final long value);

    @Override
    void putString(final String key, final String value);

    @Override
    void remove(final String key);
}
