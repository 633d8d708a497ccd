package app.di2

import app.podcast2.LapiShowRepository
import com.cyrolio.data.repository.ShowRepoImpl
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

/**
 * Provides [LapiShowRepository] interface
 */
class ShowRepoProvider(@JvmField val showRepoImpl: @JvmSuppressWildcards Provider<ShowRepoImpl>) : Factory<LapiShowRepository> {
    /**
     * Returns the resolved ShowRepoImpl as LapiShowRepository. Scoping follows the wrapped Dagger Provider.
     */
    override fun get(): LapiShowRepository = provideShowRepo(showRepoImpl.get())

    companion object {
        // Adapts a javax Provider with Providers.asDaggerProvider. The Dagger Provider overload below stores its argument
        // directly.
        @JvmStatic
        fun create(showRepoImpl: javax.inject.Provider<ShowRepoImpl>): ShowRepoProvider = ShowRepoProvider(Providers.asDaggerProvider(showRepoImpl))

        @JvmStatic
        fun create(showRepoImpl: Provider<ShowRepoImpl>): ShowRepoProvider {
            return ShowRepoProvider(showRepoImpl)
        }

        @JvmStatic
        fun provideShowRepo(impl: ShowRepoImpl): LapiShowRepository = impl
    }
}
