/*
 * Wires the outer object graph from a module, a NetworkModule and lifecycle dependencies, and
 * answers the ZendeskComponent queries by calling get() on stored providers. The constructor
 * builds each provider from ones created above it. Component data and Context feed the network
 * client and API client, which feed the okHttp and retrofit providers. Retrofit feeds the settings
 * API, source and repository. The lifecycle dependencies feed the event dispatcher, the binder and
 * the callbacks.
 */
package mx;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import zendesk.android.events.internal.ZendeskEventDispatcher;
import zendesk.android.internal.network.NetworkModule;
import zendesk.android.settings.internal.SettingsRepository;

public final class ZendeskComponentImpl implements ZendeskComponent {
  /**
   * Holds this same object so that it can be handed to the builder returned by
   * getZendeskInitializedComponent.
   */
  public final ZendeskComponentImpl componentSelf = this;

  public final zendesk.android.internal.network.c_2 networkClient;

  public final zr.g_2 componentDataProvider;

  public final zr.g_2 contextProvider;

  public final ny.b dispatcherHolder;

  public final zr.g_2 apiClientProvider;

  public final zr.g_2 okHttpClientProvider;

  public final zr.g_2 interceptorProvider;

  public final zr.g_2 retrofitProvider;

  public final zr.g_2 settingsRepositoryProvider;

  public final zr.g_2 eventDispatcherProvider;

  public final zr.g_2 mainScopeProvider;

  public final ky.e_2 lifecycleEventBinder;

  public final ky.c_2 componentLifecycleCallbacks;

  public final zr.g_2 processLifecycleObserverProvider;

  public ZendeskComponentImpl(
      l_2 zendeskModule, NetworkModule networkModule,
      ky.a_2 lifecycleEventDependencies) {
    // Statement order matters here. Each later provider takes earlier fields as arguments, so
    // componentDataProvider and contextProvider must be set before the network objects that read
    // them.
    this.componentDataProvider = zr.b.provider(new ComponentDataFactory(zendeskModule));
    this.networkClient = new zendesk.android.internal.network.c_2(componentDataProvider);
    this.contextProvider = zr.b.provider(new ContextFactory(zendeskModule));
    this.dispatcherHolder = new ny.b(contextProvider);
    this.apiClientProvider = zr.b.provider(new zendesk.android.internal.network.a_2(componentDataProvider, networkClient, dispatcherHolder));
    this.okHttpClientProvider = zr.b.provider(new zendesk.android.internal.network.e_2(networkModule, apiClientProvider, zr.b.provider(new zendesk.android.internal.network.d_2(networkModule, contextProvider))));
    // interceptorProvider is passed both into the retrofit chain and, further down, into the
    // settings source, so both receive this one provider.
    this.interceptorProvider = zr.b.provider(new zendesk.android.internal.network.f_2(networkModule));
    this.retrofitProvider = zr.b.provider(new zendesk.android.internal.network.h_2(networkModule, componentDataProvider, okHttpClientProvider, zr.b.provider(new zendesk.android.internal.network.g_2(networkModule, interceptorProvider))));
    // The settings API and settings source providers live only in locals. Only the repository
    // built on them is reachable, through settingsRepository().
    zr.g_2 settingsApiProvider = zr.b.provider(new SettingsApiFactory(zendeskModule, retrofitProvider));
    zr.g_2 settingsSourceProvider = zr.b.provider(new zendesk.android.settings.internal.b(settingsApiProvider, interceptorProvider, componentDataProvider));
    this.settingsRepositoryProvider = zr.b.provider(new zendesk.android.settings.internal.a_2(settingsSourceProvider));
    // lifecycleEventDependencies is shared by three objects: the ky.d_2 wrapper behind the event
    // dispatcher, the binder and the callbacks.
    ky.d_2 zendeskEventDependencies = new ky.d_2(lifecycleEventDependencies);
    this.eventDispatcherProvider = zr.b.provider(new zendesk.android.events.internal.a_2(zendeskEventDependencies));
    this.mainScopeProvider = zr.b.provider(new MainScopeFactory(zendeskModule));
    this.lifecycleEventBinder = new ky.e_2(lifecycleEventDependencies);
    this.componentLifecycleCallbacks = new ky.c_2(lifecycleEventDependencies);
    this.processLifecycleObserverProvider = zr.b.provider(ProcessLifecycleEventObserverFactory.create(zendeskModule));
  }

  /**
   * Each call makes a new builder around componentSelf; nothing is cached between calls.
   */
  @Override
  public ZendeskSdkComponentBuilder getZendeskInitializedComponent() {
    // Builder of the component that is created once Zendesk is initialized
    return new fn.n_2(componentSelf, 12);
  }

  /**
   * Each accessor casts its provider's result to the declared type, so a provider of another type
   * fails with ClassCastException at the call.
   */
  @Override
  public CoroutineScope mainScope() {
    return (CoroutineScope) mainScopeProvider.get();
  }

  @Override
  public Context context() {
    return (Context) contextProvider.get();
  }

  @Override
  public ZendeskEventDispatcher zendeskEventDispatcher() {
    return (ZendeskEventDispatcher) eventDispatcherProvider.get();
  }

  @Override
  public SettingsRepository settingsRepository() {
    return (SettingsRepository) settingsRepositoryProvider.get();
  }

  @Override
  public d_2 componentData() {
    return (d_2) componentDataProvider.get();
  }
}
