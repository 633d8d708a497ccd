package app.cast.session;

import android.content.Context;
import android.os.IBinder;

/**
 * Provides sessions of one category and creates the corresponding {@link Session}s.
 */
public abstract class SessionProvider {

  /** The {@link Context} for this {@link SessionProvider}. */
  public final Context appContext;

  public final SessionProviderStub stub;

  /**
   * The name of the this {@link SessionProvider}'s category of sessionIds.
   */
  public final String category;

  /**
   * Initializes a new {@link SessionProvider}.
   *
   * @param context The {@link Context} for this {@link SessionProvider}.
   * @param category The name of the category of this {@link SessionProvider}'s sessionIds.
   */
  public SessionProvider(Context context, String category) {
    // The stub receives this provider before appContext and category are assigned, so nothing may
    // call through it during construction.
    this.stub = new SessionProviderStub(this);

    bj.w_2.checkNotNull(context);

    // Stores the application context rather than the one passed in, so getContext never returns
    // the caller's own context.
    this.appContext = context.getApplicationContext();

    // A null or empty category throws here, after the stub already exists.
    bj.w_2.checkNotEmpty(category);
    this.category = category;
  }

  /** Returns whether sessionIds created through this {@link SessionProvider} are recoverable. */
  public abstract boolean isSessionRecoverable();

  /** Returns a new {@link Session} for the given sessionId. */
  public abstract Session createSession(String sessionId);

  /** Returns the category of this {@link SessionProvider}'s sessionIds. */
  public final String getCategory() {
    return category;
  }

  /** Retrieves the context used to initialize this {@link SessionProvider}. */
  public final Context getContext() {
    return appContext;
  }

  /** Returns the {@link IBinder} for this {@link SessionProvider}. */
  public final IBinder getBinder() {
    return stub;
  }
}
