/*
 * Defines a typed key-value store contract. Each of the six value types has a getter with a
 * caller-supplied default, an OrNull getter and a matching put method, alongside clear, hasKey,
 * getKeys, getSize and remove for whole-store and per-key upkeep.
 */
package preferences;

import java.util.Set;

public interface Preferences {
    /**
     * Constant inherited by every implementation, pointing at the single shared PreferencesHolder
     * instance.
     */
    PreferencesHolder Companion = PreferencesHolder.INSTANCE;

    boolean getBoolean(String key, boolean defaultValue);

    Boolean getBooleanOrNull(final String key);

    double getDouble(final String key, final double defaultValue);

    Double getDoubleOrNull(final String key);

    float getFloat(final String key, final float defaultValue);

    Float getFloatOrNull(final String key);

    int getInt(final String key, final int defaultValue);

    Integer getIntOrNull(final String key);

    long getLong(final String key, final long defaultValue);

    Long getLongOrNull(final String key);

    String getString(final String key, final String defaultValue);

    String getStringOrNull( final String key);

    void putBoolean(final String key, final boolean value);

    void putDouble(final String key, final double value);

    void putFloat(final String key, final float value);

    void putInt(final String key, final int value);

    void putLong(final String key, final long value);

    void putString(String key, final String value);

    void clear();

    boolean hasKey(final String key);

    Set<String> getKeys();

    int getSize();

    void remove(String key);
}
