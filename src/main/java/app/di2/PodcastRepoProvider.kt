/*
 * Dagger factory binding PodcastRepoImpl to PodcastRepository: get() pulls an implementation from
 * the stored Provider and returns it through providePodcastRepo as the interface type.
 */
package app.di2

import app.podcast2.PodcastRepository
import com.cyrolio.data.repository.PodcastRepoImpl
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class PodcastRepoProvider(
    @JvmField val podcastRepoImpl: @JvmSuppressWildcards Provider<PodcastRepoImpl>
) : Factory<PodcastRepository> {
     /**
      * Does a fresh lookup on every call, so instance sharing follows the wrapped Provider.
      */
     override fun get(): PodcastRepository = providePodcastRepo(podcastRepoImpl.get())
        
         companion object {
             // A javax Provider input is converted through Providers.asDaggerProvider before construction.
             @JvmStatic
             fun create(podcastRepoImpl: javax.inject.Provider<PodcastRepoImpl>): PodcastRepoProvider =
                    PodcastRepoProvider(Providers.asDaggerProvider(podcastRepoImpl))

                // Stores the given Dagger Provider without adapting it.
                @JvmStatic
                fun create(podcastRepoImpl: Provider<PodcastRepoImpl>): PodcastRepoProvider =
                    PodcastRepoProvider(podcastRepoImpl)

                @JvmStatic
                fun providePodcastRepo(impl: PodcastRepoImpl): PodcastRepository = impl
            }
}
