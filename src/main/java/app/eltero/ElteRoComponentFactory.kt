/*
 * Builds an ArticleService by hand-wiring a dependency graph from the given settings, Context and
 * CoroutineScope. Each input is wrapped by FactoryImpl.create, and four modules and these
 * factories feed a chain of providers. In that chain the l_2 provider depends on the
 * settings-based, HTTP client and config providers, and the f_2 and b providers both take that
 * same l_2 provider. The d_2 repository factory then joins those two providers with two data
 * defaults, the settings and the scope, and the outermost provider is read once. Every provider
 * object is created anew on each call, so separate calls share no provider instance.
 */
package app.eltero

import android.content.Context
import config.DefaultConfig
import config.DefaultConfigs
import contexts.ContextWrapper
import guide.ElteRoSettings
import inject.FactoryImpl
import inject.Providers
import kotlinx.coroutines.CoroutineScope
import zendesk.guidekit.android.internal.di.module.NetworkModule

object ElteRoComponentFactory {

    fun create(
        settings: ElteRoSettings,
        context: Context,
        coroutineScope: CoroutineScope,
    ): ArticleService {
        // The component's providers are wired up by hand, each one cached by Providers.provider
        val networkModule = NetworkModule(0)
        val serviceModule = zendesk.guidekit.android.internal.di.module.e_2(0)
        val clientModule = zendesk.guidekit.android.internal.di.module.c_2(0)
        val storageModule = zendesk.guidekit.android.internal.di.module.a_2(0)
        val settingsFactory = FactoryImpl.create(settings)
        // The cast yields the same instance as settingsFactory, not a copy, so the settings-based
        // provider and the repository factory both read one settings value.
        val settingsInstanceFactory = settingsFactory as FactoryImpl<ElteRoSettings>
        val settingsBasedProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.d_2(clientModule, settingsFactory)
        )
        val networkDefaultsProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.j_2(networkModule)
        )
        val contextFactory = FactoryImpl.create(context)
        val contextInstanceFactory = contextFactory as FactoryImpl<Context>
        val contextWrapper = ContextWrapper(contextFactory)
        val contextWrapperProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.i_2(networkModule, contextWrapper)
        )
        val contextProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.g_2(networkModule, contextInstanceFactory)
        )
        // This provider takes the three provider instances declared above, so it must come after
        // them in this sequence.
        val httpClientProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.k_2(
                networkModule,
                networkDefaultsProvider,
                contextWrapperProvider,
                contextProvider
            )
        )
        val defaultConfig: DefaultConfig = DefaultConfigs.DEFAULT
        val configProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.h_2(networkModule, defaultConfig)
        )
        val apiClientProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.l_2(
                networkModule,
                settingsBasedProvider,
                httpClientProvider,
                configProvider
            )
        )
        val serviceProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.f_2(serviceModule, apiClientProvider)
        )
        val storageProvider = Providers.provider(
            zendesk.guidekit.android.internal.di.module.b(storageModule, apiClientProvider)
        )
        val coroutineScopeFactory = FactoryImpl.create(coroutineScope)
        val primaryDataDefault = zendesk.guidekit.android.internal.data.a_2.a
        val secondaryDataDefault = zendesk.guidekit.android.internal.data.a_2.b
        val repositoryFactory = zendesk.guidekit.android.internal.data.d_2(
            serviceProvider,
            storageProvider,
            primaryDataDefault,
            secondaryDataDefault,
            settingsInstanceFactory,
            coroutineScopeFactory
        )
        // get() runs the outermost provider once, and the cast throws ClassCastException if that
        // provider returns another type.
        return Providers.provider(zendesk.guidekit.android.internal.a_2(repositoryFactory)).get() as ArticleService
    }
}
