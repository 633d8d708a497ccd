package providers;

import com.cyrolio.audio.AppComponentImpl;
import com.cyrolio.audio.ServiceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Singleton-scoped providers of AppComponentImpl: one ServiceProvider case, built once and then
 * cached (DoubleCheck), as Hilt's generated component wraps each scoped binding.
 */
public final class ScopedProviders {
  private ScopedProviders() {
  }

  @SuppressWarnings("unchecked")
  public static <T> Provider<T> create(AppComponentImpl component, int id) {
    return (Provider<T>) DoubleCheck.provider(new ServiceProvider(component, id));
  }
}
