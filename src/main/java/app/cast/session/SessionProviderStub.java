/*
 * Exposes a SessionProvider's session creation, recoverability flag and category through the stub
 * base class, delegating each call unchanged.
 */
package app.cast.session;

/** Binder stub that forwards calls to a {@link SessionProvider}. */
public final class SessionProviderStub extends SessionProviderStubBase {

  public final SessionProvider provider;

  public SessionProviderStub(SessionProvider provider) {
    this.provider = provider;
  }

  @Override
  public final oj.b createSession(String sessionId) {
    // A null Session from the provider throws NullPointerException here.
    return provider.createSession(sessionId).asWrapper();
  }

  @Override
  public final boolean isRecoverable() {
    return provider.isSessionRecoverable();
  }

  @Override
  public final String getProviderCategory() {
    return provider.getCategory();
  }
}
