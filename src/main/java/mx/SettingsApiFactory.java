/*
 * Builds a SettingsApi by giving a Retrofit from the retrofit provider to the module's settingsApi
 * method. The constructor and create() only store their arguments; the Retrofit is fetched when
 * get() runs.
 */
package mx;

import retrofit2.Retrofit;

import zendesk.android.settings.internal.SettingsApi;

public final class SettingsApiFactory implements zr.c_2 {
  public final l_2 componentModule;

  public final dt.a_2 retrofitProvider;

  public SettingsApiFactory(l_2 componentModule,
      dt.a_2 retrofitProvider) {
    this.componentModule = componentModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApi get() {
    // The provider's result is cast to Retrofit, so a provider that yields another type fails here
    // with ClassCastException.
    return settingsApi(componentModule, (Retrofit) retrofitProvider.get());
  }

  public static SettingsApiFactory create(l_2 componentModule,
      dt.a_2 retrofitProvider) {
    return new SettingsApiFactory(componentModule, retrofitProvider);
  }

  public static SettingsApi settingsApi(l_2 instance,
      Retrofit retrofit) {
    return instance.settingsApi(retrofit);
  }
}
