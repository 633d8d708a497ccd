/*
 * Strategy that picks a module for a context, reading versions from a ModuleVersionSource.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public interface ModuleSelector {

    ModuleSelection selectModule(Context context, String module, ModuleVersionSource selectionParameters) throws DynamiteModule.LoadingException;
}
