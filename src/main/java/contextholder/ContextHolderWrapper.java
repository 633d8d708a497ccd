/*
 * Builds a ContextHolder from the given Context and PreferencesStore and keeps it in one final
 * field.
 */
package contextholder;

import android.content.Context;

import app.preferences.PreferencesStore;

public final class ContextHolderWrapper {
    public final ContextHolder holder;

    public ContextHolderWrapper(Context context, PreferencesStore settings) {
        this.holder = new ContextHolder(context, settings);
    }
}
