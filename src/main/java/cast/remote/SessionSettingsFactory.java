/*
 * Builds a zzz options object from the fixed values 1, false and false.
 */
package cast.remote;

import com.google.android.gms.cast.internal.zzz;

public abstract class SessionSettingsFactory {
    public static final zzz createDefaultOptions(int i) {
        return new zzz(1, false, false);
    }
}
