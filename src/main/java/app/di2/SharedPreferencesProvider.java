/*
 * Dagger factory for SharedPreferences: get takes a StorageManager from its provider and asks
 * DatabaseModule for the preferences, failing if the result is null. The StorageManager is fetched
 * again on every get.
 */
package app.di2;

import android.content.SharedPreferences;

import com.cyrolio.data.storage.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
    public final Provider<StorageManager> storageProvider;

    public SharedPreferencesProvider(Provider<StorageManager> provider) {
        this.storageProvider = provider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.storageProvider.get());
    }

    /**
     * Wraps a javax.inject provider with Providers.asDaggerProvider, so either provider kind can
     * be passed in.
     */
    public static SharedPreferencesProvider create(javax.inject.Provider<StorageManager> provider) {
        return new SharedPreferencesProvider(Providers.asDaggerProvider(provider));
    }

    public static SharedPreferencesProvider create(Provider<StorageManager> provider) {
        return new SharedPreferencesProvider(provider);
    }

    /**
     * Usable without a factory instance; checkNotNullFromProvides throws if DatabaseModule returns
     * null.
     */
    public static SharedPreferences provideSharedPreferences(StorageManager storageManager) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSharedPreferences(storageManager));
    }
}
