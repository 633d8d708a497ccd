package app.di2

import app.podcast2.StationRepository
import com.cyrolio.data.repository.StationRepoImpl
import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import dagger.internal.Provider as g_2
import dagger.internal.Providers as i_2

/**
 * Binds StationRepoImpl to StationRepository by returning the same object.
 */
class StationRepoProvider(
    @JvmField val stationRepoImpl: @JvmSuppressWildcards g_2<StationRepoImpl>
) : c_2<StationRepository> {
    override fun get(): StationRepository = provideStationRepo(stationRepoImpl.get())

    companion object {
        // a_2 is adapted via i_2.asDaggerProvider. Otherwise this matches the g_2 overload.
        @JvmStatic
        fun create(stationRepoImpl: a_2<StationRepoImpl>): StationRepoProvider =
            StationRepoProvider(i_2.asDaggerProvider(stationRepoImpl))

        @JvmStatic
        fun create(stationRepoImpl: g_2<StationRepoImpl>): StationRepoProvider =
            StationRepoProvider(stationRepoImpl)

        @JvmStatic
        fun provideStationRepo(impl: StationRepoImpl) :StationRepository = impl
    }
}
