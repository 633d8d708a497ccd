/*
 * Supplies version numbers for a module. Only the remote lookup, which takes an updated flag, may
 * throw LoadingException.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public interface ModuleVersionSource {

    int getLocalVersion(Context context, String module);
    int getRemoteVersion(Context context, String module, boolean updated) throws DynamiteModule.LoadingException;
}
