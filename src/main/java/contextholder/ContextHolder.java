/*
 * Pairs an Android Context with a PreferencesStore in two final fields, both set once by the
 * constructor.
 */
package contextholder;

import android.content.Context;

import app.preferences.PreferencesStore;

public final class ContextHolder {
    public final Context context;
    public final PreferencesStore settings;

    public ContextHolder(Context context, PreferencesStore settings) {
        this.context = context;
        this.settings = settings;
    }
}
