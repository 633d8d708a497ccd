/*
 * Supplies EpisodeRepository for Dagger: get pulls an EpisodeRepoImpl from the wrapped provider
 * and routes it through RepoModule.provideEpisodeRepo before returning it.
 */
package app.di2

import app.podcast2.EpisodeRepository
import com.cyrolio.data.repository.EpisodeRepoImpl
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class EpisodeRepoFactory(
    @JvmField val implProvider: Provider<EpisodeRepoImpl>
) : Factory<EpisodeRepository> {
    override fun `get`(): EpisodeRepository {
        val impl = implProvider.`get`()
        provideEpisodeRepo(impl)
        return impl
    }

    companion object {
        /**
         * Wraps a javax.inject provider with Providers.asDaggerProvider, so both overloads end in
         * the same constructor.
         */
        @JvmStatic
        fun create(impl: javax.inject.Provider<EpisodeRepoImpl>): EpisodeRepoFactory =
                EpisodeRepoFactory(Providers.asDaggerProvider(impl))

        @JvmStatic
        fun create(impl: Provider<EpisodeRepoImpl>): EpisodeRepoFactory = EpisodeRepoFactory(impl)

        @JvmStatic
        fun provideEpisodeRepo(impl: EpisodeRepoImpl): EpisodeRepository =
                RepoModule.provideEpisodeRepo(impl)
    }
}
