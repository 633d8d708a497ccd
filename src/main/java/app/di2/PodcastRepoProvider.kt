package app.di2

import app.podcast2.PodcastRepository
import com.cyrolio.data.repository.PodcastRepoImpl
import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import dagger.internal.Provider as g_2
import dagger.internal.Providers as i_2

class PodcastRepoProvider(
    @JvmField val podcastRepoImpl: @JvmSuppressWildcards g_2<PodcastRepoImpl>
) : c_2<PodcastRepository> {
     /**
      * Each call asks podcastRepoImpl for an instance and returns it typed as PodcastRepository.
      */
     override fun get(): PodcastRepository = providePodcastRepo(podcastRepoImpl.get())
        
         companion object {
             // An a_2 input is converted through i_2.asDaggerProvider before construction.
             @JvmStatic
             fun create(podcastRepoImpl: a_2<PodcastRepoImpl>): PodcastRepoProvider =
                    PodcastRepoProvider(i_2.asDaggerProvider(podcastRepoImpl))

                @JvmStatic
                fun create(podcastRepoImpl: g_2<PodcastRepoImpl>): PodcastRepoProvider =
                    PodcastRepoProvider(podcastRepoImpl)

                @JvmStatic
                fun providePodcastRepo(impl: PodcastRepoImpl): PodcastRepository = impl
            }
}
