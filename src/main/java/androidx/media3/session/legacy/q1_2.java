/*
 * Returns the session info bundle, fetching and unparceling it once and then returning copies of
 * the cached result.
 */
package androidx.media3.session.legacy;

import android.content.Context;
import android.os.Bundle;

public final class q1_2 extends p1_2 {
    public q1_2(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }

    @Override
    public final Bundle getSessionInfo() {
        if (this.e != null) {
            return new Bundle(this.e);
        }
        // If unparceling yields null, Bundle.EMPTY is returned and e stays null, so the next call
        // fetches again.
        this.e = this.a.getSessionInfo();
        this.e = MediaSessionCompat.unparcelWithClassLoader(this.e);
        return this.e == null ? Bundle.EMPTY : new Bundle(this.e);
    }
}
