package app.di2

import app.podcast2.LapiShowRepository
import com.cyrolio.data.repository.ShowRepoImpl
import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import dagger.internal.Provider as g_2
import dagger.internal.Providers as i_2

/**
 * Provides [LapiShowRepository] interface
 */
class ShowRepoProvider(@JvmField val showRepoImpl: @JvmSuppressWildcards g_2<ShowRepoImpl>) : c_2<LapiShowRepository> {
    /**
     * Returns the resolved ShowRepoImpl as LapiShowRepository. Scoping follows the wrapped g_2.
     */
    override fun get(): LapiShowRepository = provideShowRepo(showRepoImpl.get())

    companion object {
        // Adapts a_2 with i_2.asDaggerProvider. The g_2 overload below stores its argument
        // directly.
        @JvmStatic
        fun create(showRepoImpl: a_2<ShowRepoImpl>): ShowRepoProvider = ShowRepoProvider(i_2.asDaggerProvider(showRepoImpl))

        @JvmStatic
        fun create(showRepoImpl: g_2<ShowRepoImpl>): ShowRepoProvider {
            return ShowRepoProvider(showRepoImpl)
        }

        @JvmStatic
        fun provideShowRepo(impl: ShowRepoImpl): LapiShowRepository = impl
    }
}
