package app.di2

import app.podcast2.StationSplitRepository
import com.cyrolio.data.repository.LocalStationRepoImpl
import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import dagger.internal.Provider as g_2
import dagger.internal.Providers as i_2

/**
 * Exposes LocalStationRepoImpl as StationSplitRepository. The same object is returned, with no
 * separate adapter.
 */
class LocalStationRepoProvider(
    @JvmField val localStationRepoImpl: @JvmSuppressWildcards g_2<LocalStationRepoImpl>
) : c_2<StationSplitRepository> {
    /**
     * Resolves the implementation on every call, so whether instances are shared follows the
     * wrapped g_2.
     */
    override fun get(): StationSplitRepository = provideLocalStationRepo(localStationRepoImpl.get())

    companion object {
        @JvmStatic
        fun create(localStationRepoImpl: a_2<LocalStationRepoImpl>): LocalStationRepoProvider =
            LocalStationRepoProvider(i_2.asDaggerProvider(localStationRepoImpl))

        @JvmStatic
        fun create(localStationRepoImpl: g_2<LocalStationRepoImpl>): LocalStationRepoProvider = LocalStationRepoProvider(localStationRepoImpl)

        @JvmStatic
        fun provideLocalStationRepo(impl: LocalStationRepoImpl): StationSplitRepository {
            return impl
        }
    }
}
