/*
 * Builds the app's HTTP stack for Dagger. One singleton OkHttpClient with timeouts and a
 * user-agent interceptor is the base, and each named client derives from it with newBuilder,
 * adding only the interceptors its service needs. Each API provider pairs one named client with a
 * ResultCallAdapterFactory, the shared JSON converter and a base URL read from EnvironmentStore,
 * then builds a Retrofit service from them.
 */
package app.di2

import android.content.Context
import app.converter.EnvelopingConverterFactory
import app.error.AppApiErrorHandlers
import app.shepherd.ShepherdCallAdapter
import com.cyrolio.data.JsonConfig
import com.cyrolio.data.TokenManager
import com.cyrolio.data.network.AuthHeaderInterceptor
import com.cyrolio.data.network.AuthInterceptor
import com.cyrolio.data.network.CacheInterceptor
import com.cyrolio.data.network.ResultCallAdapterFactory
import com.cyrolio.data.network.UserAgentInterceptor
import com.cyrolio.data.network.api.Api
import com.cyrolio.data.network.appapi.AppApi
import com.cyrolio.data.network.lapi.ListenApi
import com.cyrolio.data.network.marketing.MarketingPreferencesApi
import com.cyrolio.data.network.search.SearchApi
import com.cyrolio.data.network.shepherd.ShepherdApi
import com.cyrolio.data.storage.EnvironmentStore
import com.cyrolio.domain.CoroutineDispatchers
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create
import java.time.Duration

@Module
object NetworkModule2 {
    /**
     * Qualifier name for the injected user-agent string consumed by provideUserAgentInterceptor.
     */
    const val USER_AGENT = "USER_AGENT"

    @Provides
    @Singleton
    internal fun provideOkHttpClient(
        userAgentInterceptor: UserAgentInterceptor,
    ): OkHttpClient {
        // Base client for every named client below; being @Singleton, the derived clients inherit
        // its settings and, through newBuilder, share its connection pool and dispatcher.
        val builder = OkHttpClient.Builder()
        // Default timeouts
        builder.connectTimeout(Duration.ofSeconds(20))
        builder.readTimeout(Duration.ofSeconds(20))
        builder.writeTimeout(Duration.ofSeconds(20))

        // Added here, so in every derived client the user-agent interceptor runs before any
        // interceptor added later with newBuilder.
        builder.addInterceptor(userAgentInterceptor)

        return builder.build()
    }

    @Provides
    @Named("AppApiClient")
    internal fun provideAppApiClient(
        client: OkHttpClient,
        authInterceptor: AuthInterceptor,
        oAuth2HeaderInterceptor: AuthHeaderInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // AuthInterceptor runs before AuthHeaderInterceptor and both run before logging, so the
        // logger sees the request with whatever headers those two add.
        val builder = client.newBuilder()
        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(oAuth2HeaderInterceptor)
        builder.addInterceptor(loggingInterceptor)
        return builder.build()
    }

    /**
     * Lazy defers creating TokenManager until get is first called on it, and later calls return
     * the same instance.
     */
    @Provides
    internal fun provideAuthInterceptor(tokenManager: Lazy<TokenManager>): AuthInterceptor =
        AuthInterceptor(tokenManager)

    /**
     * Not scoped, so each injection point gets a new Cache object over context.cacheDir, capped at
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    @Provides
    internal fun provideCache(context: Context): Cache = Cache(
        directory = context.cacheDir,
        maxSize = 10 * 1024 * 1024
    )

    @Provides
    internal fun provideCacheHeaderInterceptor(): CacheInterceptor = CacheInterceptor()

    /**
     * The return type is inferred as EnvelopingConverterFactory; provideApi injects it by that
     * type.
     */
    @Provides
    internal fun provideEnvelopingConverterFactory() = EnvelopingConverterFactory()

    @Provides
    @Named("HelixApiClient")
    internal fun provideHelixApiClient(
        client: OkHttpClient,
        authInterceptor: AuthInterceptor,
        cacheHeaderInterceptor: CacheInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        cache: Cache
    ): OkHttpClient {
        // Unlike the App and Shepherd clients, this adds AuthInterceptor without
        // AuthHeaderInterceptor. CacheInterceptor is a network interceptor, so it runs between the
        // response cache and the network, and its changes to a response happen before the cache
        // stores it.
        return client.newBuilder()
            .cache(cache)
            .addInterceptor(authInterceptor)
            .addNetworkInterceptor(cacheHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes the interceptor log nothing, though every named client still keeps it
        // in its chain.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    /**
     * Returns the shared JsonConfig.json instance, so all services decode with the same settings.
     */
    @Provides
    internal fun provideJson(): Json = JsonConfig.json

    /**
     * Singleton, so every Retrofit service built below shares one converter that tags request
     * bodies as application/json.
     */
    @Provides
    @Singleton
    internal fun provideJsonConverterFactory(json: Json): Converter.Factory =
        json.asConverterFactory("application/json".toMediaType())

    @Provides
    @Named("ListenApiClient")
    internal fun provideListenApiClient(
        client: OkHttpClient,
        cacheHeaderInterceptor: CacheInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        cache: Cache
    ): OkHttpClient {
        // Same caching setup as the Helix client but with no AuthInterceptor, so this client adds
        // no auth to its requests.
        return client.newBuilder()
            .cache(cache)
            .addNetworkInterceptor(cacheHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Adds only logging on top of the base client: no auth and no cache.
     */
    @Provides
    @Named("MarketingPreferencesApiClient")
    internal fun provideMarketingPreferencesApiClient(
        client: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient =
        client.newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()

    @Provides
    internal fun provideOAuth2HeaderInterceptor(): AuthHeaderInterceptor = AuthHeaderInterceptor()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its siblings,
     * and work runs on the io dispatcher. Unscoped, so each API provider receives its own factory
     * and scope.
     */
    @Provides
    internal fun provideResultCallAdapterFactory(
        dispatchers: CoroutineDispatchers,
    ) = ResultCallAdapterFactory(
        scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    )

    @Provides
    @Named("SearchApiClient")
    internal fun provideSearchApiClient(
        client: OkHttpClient,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient =
        client.newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()

    @Provides
    @Named("ShepherdApiClient")
    internal fun provideShepherdApiClient(
        client: OkHttpClient,
        authInterceptor: AuthInterceptor,
        oAuth2HeaderInterceptor: AuthHeaderInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Same interceptor order as the AppApi client: auth, then the OAuth2 header, then logging.
        val builder = client.newBuilder()
        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(oAuth2HeaderInterceptor)
        builder.addInterceptor(loggingInterceptor)
        return builder.build()
    }

    @Provides
    internal fun provideUserAgentInterceptor(@Named(USER_AGENT) userAgent: String): UserAgentInterceptor {
        // Wraps the string bound under the USER_AGENT name; the base client adds the resulting
        // interceptor.
        return UserAgentInterceptor(userAgent)
    }

    @Provides
    @Singleton
    internal fun provideShepherdApi(
        @Named("ShepherdApiClient") client: OkHttpClient,
        resultCallAdapterFactory: ResultCallAdapterFactory,
        jsonFactory: Converter.Factory,
        envStorage: EnvironmentStore
    ): ShepherdApi {
        // The base URL is read once when this singleton is built, so later environment changes do
        // not reach an already-created ShepherdApi. copy yields a new factory with
        // ShepherdCallAdapter's handler and leaves the injected factory unchanged for the other
        // services.
        return Retrofit.Builder()
            .baseUrl(envStorage.environment.shepherdBaseUrl)
            .callFactory(client)
            .addCallAdapterFactory(resultCallAdapterFactory.copy(errorHandler = ShepherdCallAdapter.instance))
            .addConverterFactory(jsonFactory)
            .build()
            .create()
    }

    @Provides
    @Singleton
    internal fun provideAppApi(
        @Named("AppApiClient") client: OkHttpClient,
        resultCallAdapterFactory: ResultCallAdapterFactory,
        jsonFactory: Converter.Factory,
        envStorage: EnvironmentStore
    ): AppApi {
        // Same shape as provideShepherdApi but with the AppApi error handler;
        // create(AppApi::class.java) is the non-reified form of create().
        return Retrofit.Builder().baseUrl(envStorage.environment.appApiBaseUrl)
            .callFactory(client)
            .addCallAdapterFactory(
                resultCallAdapterFactory.copy(
                    errorHandler = AppApiErrorHandlers.appApiErrorHandler
                )
            )
            .addConverterFactory(jsonFactory)
            .build()
            .create(AppApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideMarketingPreferencesApi(
        @Named("MarketingPreferencesApiClient") client: OkHttpClient,
        resultCallAdapterFactory: ResultCallAdapterFactory,
        jsonFactory: Converter.Factory,
        envStorage: EnvironmentStore
    ): MarketingPreferencesApi {
        return Retrofit.Builder()
            .baseUrl(envStorage.environment.marketingPreferencesBaseUrl)
            .callFactory(client)
            .addCallAdapterFactory(resultCallAdapterFactory)
            .addConverterFactory(jsonFactory)
            .build()
            .create(MarketingPreferencesApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideListenApi(
        @Named("ListenApiClient") client: OkHttpClient,
        resultCallAdapterFactory: ResultCallAdapterFactory,
        jsonFactory: Converter.Factory,
        envStorage: EnvironmentStore
    ): ListenApi {
        // The Listen client carries the cache, so cacheable responses from this service can be
        // served from disk.
        return Retrofit.Builder()
            .baseUrl(envStorage.environment.listenApiBaseUrl)
            .callFactory(client)
            .addCallAdapterFactory(resultCallAdapterFactory)
            .addConverterFactory(jsonFactory)
            .build()
            .create()
    }

    @Provides
    @Singleton
    internal fun provideSearchApi(
        @Named("SearchApiClient") client: OkHttpClient,
        resultCallAdapterFactory: ResultCallAdapterFactory,
        jsonFactory: Converter.Factory,
        envStorage: EnvironmentStore
    ): SearchApi {
        return Retrofit.Builder().baseUrl(envStorage.environment.searchApiBaseUrl)
            .callFactory(client)
            .addCallAdapterFactory(resultCallAdapterFactory)
            .addConverterFactory(jsonFactory)
            .build()
            .create()
    }

    @Provides
    @Singleton
    internal fun provideApi(
        @Named("HelixApiClient") client: OkHttpClient,
        resultCallAdapterFactory: ResultCallAdapterFactory,
        envelopingConverterFactory: EnvelopingConverterFactory,
        jsonFactory: Converter.Factory,
        envStorage: EnvironmentStore
    ): Api {
        // Retrofit asks converter factories in the order they were added and uses the first that
        // returns a converter, so EnvelopingConverterFactory gets each type before the plain JSON
        // factory.
        return Retrofit.Builder().baseUrl(envStorage.environment.helixApiBaseUrl)
            .callFactory(client)
            .addCallAdapterFactory(resultCallAdapterFactory)
            .addConverterFactory(envelopingConverterFactory)
            .addConverterFactory(jsonFactory)
            .build()
            .create()
    }
}
