/*
 * Creates the shared CastContext when call() runs, from the values captured at construction, and
 * returns it. The null check sits inside CastContext.lock, so concurrent calls through this class
 * create a single instance and the rest reuse it.
 */
package app.cast.session;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.internal.cast.d0_2;

import java.util.concurrent.Callable;

import app.cast.internal.CastComponent;

public final class CastContextInitializer implements Callable {
  public final Context context;
  public final CastOptions castOptions;
  public final SessionProviderFactory providerFactory;
  public final d0_2 clientFactory;
  public final CastComponent initializer;

  public CastContextInitializer(Context context, CastOptions castOptions, SessionProviderFactory providerFactory, d0_2 clientFactory, CastComponent initializer) {
    this.context = context;
    this.castOptions = castOptions;
    this.providerFactory = providerFactory;
    this.clientFactory = clientFactory;
    this.initializer = initializer;
  }

  @Override
  public final Object call() {
    Context context = this.context;
    CastOptions castOptions = this.castOptions;
    SessionProviderFactory factory = this.providerFactory;
    d0_2 clientFactory = this.clientFactory;
    CastComponent initializer = this.initializer;
    synchronized (CastContext.lock) {
      if (CastContext.instance == null) {
        // Additional session providers are requested from the factory only when a new instance is
        // actually built.
        CastContext.instance = new CastContext(context, castOptions, factory.getAdditionalSessionProviders(context), clientFactory, initializer);
      }
    }
    // Returns the instance whether it was just built or already existed.
    return CastContext.instance;
  }
}
