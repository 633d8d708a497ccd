/*
 * Dagger factory that resolves a StationRepoImpl from its Provider on each get() and exposes it as
 * StationRepository. Instances come from the create overloads, and the javax overload adapts its
 * argument first.
 */
package app.di2

import app.podcast2.StationRepository
import com.cyrolio.data.repository.StationRepoImpl
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class StationRepoProvider(
    @JvmField val stationRepoImpl: @JvmSuppressWildcards Provider<StationRepoImpl>
) : Factory<StationRepository> {
    /**
     * Does not cache the result; sharing depends on the wrapped Provider's scope.
     */
    override fun get(): StationRepository = provideStationRepo(stationRepoImpl.get())

    companion object {
        // A javax Provider is adapted via Providers.asDaggerProvider. Otherwise this matches the Dagger Provider overload.
        @JvmStatic
        fun create(stationRepoImpl: javax.inject.Provider<StationRepoImpl>): StationRepoProvider =
            StationRepoProvider(Providers.asDaggerProvider(stationRepoImpl))

        @JvmStatic
        fun create(stationRepoImpl: Provider<StationRepoImpl>): StationRepoProvider =
            StationRepoProvider(stationRepoImpl)

        // Returns the argument itself, typed as the interface.
        @JvmStatic
        fun provideStationRepo(impl: StationRepoImpl) :StationRepository = impl
    }
}
