/*
 * Creates one ProfileManager for the given context and preferences store and exposes it as
 * manager.
 */
package profile.sync;

import android.content.Context;

import app.preferences.PreferencesStore;

public final class ProfileManagerHolder {
    public final ProfileManager manager;

    public ProfileManagerHolder(Context ctx, PreferencesStore prefstore) {
        this.manager = new ProfileManager(ctx, prefstore);
    }
}
