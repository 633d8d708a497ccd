/*
 * Dagger factory for a Retrofit Converter.Factory: get pulls a Json from the injected provider and
 * passes it to NetworkModule2, and the result is checked for null before it is returned.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import kotlinx.serialization.json.Json;
import retrofit2.Converter;

public final class JsonConverterFactoryProvider implements Factory<Converter.Factory> {
    public final Provider<Json> jsonProvider;

    public JsonConverterFactoryProvider(Provider<Json> provider) {
        this.jsonProvider = provider;
    }

    @Override
    public Converter.Factory get() {
        // The Json is fetched from the provider and NetworkModule2 is asked again on every get;
        // nothing is cached here.
        return provideJsonConverterFactory$data_release(this.jsonProvider.get());
    }

    /**
     * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider before storing
     * it.
     */
    public static JsonConverterFactoryProvider create(javax.inject.Provider<Json> provider) {
        return new JsonConverterFactoryProvider(Providers.asDaggerProvider(provider));
    }

    public static JsonConverterFactoryProvider create(Provider<Json> provider) {
        return new JsonConverterFactoryProvider(provider);
    }

    /**
     * checkNotNullFromProvides throws if NetworkModule2 returns null instead of passing the null
     * on.
     */
    public static Converter.Factory provideJsonConverterFactory$data_release(Json json) {
        return Preconditions.checkNotNullFromProvides(NetworkModule2.INSTANCE.provideJsonConverterFactory$app_release(json));
    }
}
