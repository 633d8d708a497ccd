/*
 * Base for API clients that take their account and scopes from a ClientConfig and wrap the
 * connection and failure listeners in CallbackAdapters for the superclass. Both listeners go
 * through checkNotNull before the superclass is built, so a null listener fails at construction.
 * The client exposes the config's account and scopes and an empty list of required features.
 */
package service.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import adapter.CallbackAdapter;
import app.connection.ConnectionFailedListener;
import connection.ConnectionListener;

public abstract class BaseClient extends ThirdPartyScope implements com.google.android.gms.common.api.f_2, ClusterTagsType {
    public final Account account;
    public final Set scopes;

    public BaseClient(Context context, Looper looper, int id, ClientConfig clientConfig, ConnectionListener connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // The result of CompanionParserCompanion.getInstance(context) is cast to
        // ServiceConnectionManager, so it must be one or construction throws ClassCastException.
        super(context, looper, (ServiceConnectionManager) CompanionParserCompanion.getInstance(context), GoogleApiAvailability.d, id, new CallbackAdapter((ConnectionListener) Checks.checkNotNull(connectionCallbacks), 15), new CallbackAdapter((ConnectionFailedListener) Checks.checkNotNull(connectionFailedListener), 16), clientConfig.clientName);
        this.account = clientConfig.account;
        Set<Scope> set = clientConfig.scopes;
        for (Scope scope : set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        // The config's own set is stored without a copy, so later changes to it show through
        // getScopes.
        this.scopes = set;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public final Set<Scope> getScopesForConnectionlessNonSignIn() {
        // A client that does not require sign-in reports no scopes here: requiresSignIn false
        // gives an empty immutable set.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }
}
