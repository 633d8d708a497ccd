/*
 * Value key that names a service either by an explicit ComponentName or by an action plus a
 * package. equals and hashCode let it serve as a map key, and resolveIntent turns it into a bind
 * Intent. With dynamicLookup set, the action is first resolved through a content provider call.
 * When that yields nothing, it falls back to a plain action-and-package intent.
 */
package service.client;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaj;

import java.util.Arrays;

public final class ServiceIdentifier {
    /**
     * Authority that resolveIntent queries when dynamicLookup is set.
     */
    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content").authority("com.google.android.gms.chimera").build();
    public final ComponentName componentName;
    public final String action;
    public final String packageName;
    public final boolean dynamicLookup;

    /**
     * The component form leaves action and package null; resolveIntent checks for a null action to
     * choose the explicit-component path. resId is not stored.
     */
    public ServiceIdentifier(ComponentName componentName, int resId) {
        this.action = null;
        this.packageName = null;
        Checks.checkNotNull(componentName);
        this.componentName = componentName;
        this.dynamicLookup = false;
    }

    /**
     * Only action is passed on: the package is fixed to com.google.android.gms and dynamicLookup
     * to false, whatever resId and b hold.
     */
    public ServiceIdentifier(String action, int resId, boolean b) {
        this(action, "com.google.android.gms", 4225, false);
    }

    public ServiceIdentifier(String action, String packageName, int resId, boolean dynamicLookup) {
        Checks.checkNotEmpty(action);
        this.action = action;
        Checks.checkNotEmpty(packageName);
        this.packageName = packageName;
        this.componentName = null;
        this.dynamicLookup = dynamicLookup;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceIdentifier)) {
            return false;
        }
        ServiceIdentifier serviceIdentifier = (ServiceIdentifier) obj;
        // Compares all four fields null-safely; resId plays no part, so identifiers that differ
        // only in resId are equal.
        return PreviewContents.equal(this.action, serviceIdentifier.action) && PreviewContents.equal(this.packageName, serviceIdentifier.packageName) && PreviewContents.equal(this.componentName, serviceIdentifier.componentName) && this.dynamicLookup == serviceIdentifier.dynamicLookup;
    }

    public final int hashCode() {
        // The constant 4225 is hashed alongside the fields that equals compares, so equal
        // identifiers always get equal hash codes.
        return Arrays.hashCode(new Object[]{this.action, this.packageName, this.componentName, 4225, Boolean.valueOf(this.dynamicLookup)});
    }

    public final String toString() {
        String str = this.action;
        if (str == null) {
            // Component-form identifiers print their flattened component name; action-form ones
            // print the action.
            Checks.checkNotNull(this.componentName);
            str = this.componentName.flattenToString();
        }
        return str;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final Intent resolveIntent(Context context) throws zzaj {
        Intent intent = null;
        String str = this.action;
        if (str == null) {
            return new Intent().setComponent(this.componentName);
        }
        if (this.dynamicLookup) {
            Bundle bundle = new Bundle();
            bundle.putString("serviceActionBundleKey", this.action);
            Bundle result = null;
            try {
                // The unstable client is released in finally. A missing provider is raised as a
                // RemoteException so it is caught with the other lookup failures.
                ContentProviderClient acquireUnstableContentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(CONTENT_URI);
                if (acquireUnstableContentProviderClient != null) {
                    try {
                        result = acquireUnstableContentProviderClient.call("serviceIntentCall", null, bundle);
                    } finally {
                        acquireUnstableContentProviderClient.release();
                    }
                } else {
                    throw new RemoteException("Failed to acquire ContentProviderClient");
                }
            } catch (RemoteException | IllegalArgumentException e) {
                "Dynamic intent resolution failed: ".concat(e.toString());
            }
            // A returned intent is used directly. Without one, a returned PendingIntent aborts
            // resolution with a zzaj wrapping a ConnectionResult that holds it, and bindService
            // returns that result to its caller.
            if (result != null) {
                intent = (Intent) result.getParcelable("serviceResponseIntentKey");
                if (intent == null) {
                    PendingIntent pendingIntent = (PendingIntent) result.getParcelable("serviceMissingResolutionIntentKey");
                    if (pendingIntent != null) {
                        throw new zzaj(new ConnectionResult(25, pendingIntent));
                    }
                }
            }
            if (intent == null) {
                String actionName = this.action;
                "Dynamic lookup for intent failed for action: ".concat(String.valueOf(actionName));
            }
        }
        // Reached for non-dynamic identifiers and whenever dynamic lookup produces no intent. For
        // example, a provider failure still yields new Intent(action) limited to packageName.
        if (intent == null) {
            intent = new Intent(this.action).setPackage(this.packageName);
        }
        return intent;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
