/*
 * Dagger factory that supplies a StationSplitRepository by taking a LocalStationRepoImpl from the
 * wrapped Provider and returning it as the interface. Callers build it with one of the two create
 * overloads, and the javax overload adapts its argument through Providers.asDaggerProvider.
 */
package app.di2

import app.podcast2.StationSplitRepository
import com.cyrolio.data.repository.LocalStationRepoImpl
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class LocalStationRepoProvider(
    @JvmField val localStationRepoImpl: @JvmSuppressWildcards Provider<LocalStationRepoImpl>
) : Factory<StationSplitRepository> {
    /**
     * Resolves the implementation on every call, so whether instances are shared follows the
     * wrapped Dagger Provider.
     */
    override fun get(): StationSplitRepository = provideLocalStationRepo(localStationRepoImpl.get())

    companion object {
        @JvmStatic
        fun create(localStationRepoImpl: javax.inject.Provider<LocalStationRepoImpl>): LocalStationRepoProvider =
            LocalStationRepoProvider(Providers.asDaggerProvider(localStationRepoImpl))

        @JvmStatic
        fun create(localStationRepoImpl: Provider<LocalStationRepoImpl>): LocalStationRepoProvider = LocalStationRepoProvider(localStationRepoImpl)

        // Upcast only: returns the same instance it receives.
        @JvmStatic
        fun provideLocalStationRepo(impl: LocalStationRepoImpl): StationSplitRepository {
            return impl
        }
    }
}
