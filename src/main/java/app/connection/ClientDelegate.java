/*
 * Passes calls to a wrapped api object: enqueue passes 0 and execute passes 1, with the same call
 * object in both. Context and looper are read from that object's fields. Registering and
 * unregistering listeners do nothing.
 */
package app.connection;

import android.content.Context;
import android.os.Looper;

public final class ClientDelegate extends ClientRecordBase {
    public final com.google.android.gms.common.api.j_2 api;

    public ClientDelegate(com.google.android.gms.common.api.j_2 api) {
        this.api = api;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.b, R extends com.google.android.gms.common.api.v_2, T extends com.google.android.gms.common.api.internal.a_2> T enqueue(T t) {
        // The same call object is returned, so the caller keeps its handle after it is handed off.
        this.api.b(0, t);
        return t;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.b, T extends com.google.android.gms.common.api.internal.a_2> T execute(T t) {
        this.api.b(1, t);
        return t;
    }

    @Override
    public final Context getContext() {
        return this.api.a;
    }

    @Override
    public final Looper getLooper() {
        return this.api.f;
    }

    @Override
    public final void registerListener(ClientListener listener) {
    }

    @Override
    public final void unregisterListener(ClientListener listener) {
    }
}
