/*
 * Provides one shared instance of an implementation that declares no members of its own.
 */
package app.cast.session;

public final class NoOpSessionCallbacks implements com.google.android.gms.internal.cast.m0_2 {
    public static final NoOpSessionCallbacks INSTANCE = new NoOpSessionCallbacks();
}
