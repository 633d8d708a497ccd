package app.di2

import app.podcast2.EmailPreferencesRepository
import com.cyrolio.data.repository.MarketingPreferencesRepoImpl
import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import dagger.internal.Provider as g_2
import dagger.internal.Providers as i_2

/**
 * Binds MarketingPreferencesRepoImpl to EmailPreferencesRepository. The implementation itself is
 * returned, not a wrapper.
 */
class MarketingPreferencesRepoProvider(@JvmField val marketingPreferencesRepoImpl: @JvmSuppressWildcards g_2<MarketingPreferencesRepoImpl>)
    : c_2<EmailPreferencesRepository> {
        override fun get(): EmailPreferencesRepository = provideMarketingPreferencesRepo(marketingPreferencesRepoImpl.get())

        companion object {
            // The a_2 overload adapts its argument with i_2.asDaggerProvider, so both create
            // overloads end up holding a g_2.
            @JvmStatic
            fun create(marketingPreferencesRepoImpl: a_2<MarketingPreferencesRepoImpl>): MarketingPreferencesRepoProvider =
                MarketingPreferencesRepoProvider(i_2.asDaggerProvider(marketingPreferencesRepoImpl))

            @JvmStatic
            fun create(marketingPreferencesRepoImpl: g_2<MarketingPreferencesRepoImpl>): MarketingPreferencesRepoProvider {
                return MarketingPreferencesRepoProvider(marketingPreferencesRepoImpl)
            }

            @JvmStatic
            fun provideMarketingPreferencesRepo(
                impl: MarketingPreferencesRepoImpl
            ): EmailPreferencesRepository = impl

        }
    }
