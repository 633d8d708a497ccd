/*
 * Dagger factory that binds MarketingPreferencesRepoImpl to the EmailPreferencesRepository
 * interface. Each get() call asks the stored Provider for an implementation and passes it through
 * provideMarketingPreferencesRepo, which returns it unchanged. Whether callers share one instance
 * therefore depends on that Provider's scoping.
 */
package app.di2

import app.podcast2.EmailPreferencesRepository
import com.cyrolio.data.repository.MarketingPreferencesRepoImpl
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class MarketingPreferencesRepoProvider(@JvmField val marketingPreferencesRepoImpl: @JvmSuppressWildcards Provider<MarketingPreferencesRepoImpl>)
    : Factory<EmailPreferencesRepository> {
        /**
         * Nothing is cached here; every call goes back to the wrapped Provider.
         */
        override fun get(): EmailPreferencesRepository = provideMarketingPreferencesRepo(marketingPreferencesRepoImpl.get())

        companion object {
            // The javax Provider overload adapts its argument with Providers.asDaggerProvider, so both create
            // overloads end up holding a Dagger Provider.
            @JvmStatic
            fun create(marketingPreferencesRepoImpl: javax.inject.Provider<MarketingPreferencesRepoImpl>): MarketingPreferencesRepoProvider =
                MarketingPreferencesRepoProvider(Providers.asDaggerProvider(marketingPreferencesRepoImpl))

            @JvmStatic
            fun create(marketingPreferencesRepoImpl: Provider<MarketingPreferencesRepoImpl>): MarketingPreferencesRepoProvider {
                return MarketingPreferencesRepoProvider(marketingPreferencesRepoImpl)
            }

            // Can also be called directly with an already built implementation, which skips the
            // factory.
            @JvmStatic
            fun provideMarketingPreferencesRepo(
                impl: MarketingPreferencesRepoImpl
            ): EmailPreferencesRepository = impl

        }
    }
