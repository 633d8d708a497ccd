/*
 * Binds each concrete repository to the interface the rest of the app injects. Every method
 * returns its argument, so callers of the interface receive the implementation object itself, and
 * all bindings except the marketing preferences one are @Singleton.
 */
package app.di2

import app.podcast2.CollectionRepository
import app.podcast2.EmailPreferencesRepository
import app.podcast2.EpisodeRepository
import app.podcast2.LapiShowRepository
import app.podcast2.PodcastRepository
import app.podcast2.SignOutListener
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import app.podcast2.TagRepository
import com.cyrolio.data.repository.CollectionRepoImpl
import com.cyrolio.data.repository.EpisodeRepoImpl
import com.cyrolio.data.repository.LocalStationRepoImpl
import com.cyrolio.data.repository.MarketingPreferencesRepoImpl
import com.cyrolio.data.repository.PodcastRepoImpl
import com.cyrolio.data.repository.SearchRepoImpl
import com.cyrolio.data.repository.ShowRepoImpl
import com.cyrolio.data.repository.StationRepoImpl
import com.cyrolio.data.repository.TagRepoImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RepoModule {
    /**
     * CollectionRepoFactory and EpisodeRepoFactory call this method and the next one directly.
     */
    @Provides
    @Singleton
    fun provideCollectionRepo(impl: CollectionRepoImpl): CollectionRepository = impl

    @Provides
    @Singleton
    fun provideEpisodeRepo(impl: EpisodeRepoImpl): EpisodeRepository = impl

    /**
     * LocalStationRepoImpl is bound to StationSplitRepository, while StationRepoImpl below backs
     * StationRepository.
     */
    @Provides
    @Singleton
    fun provideLocalStationRepo(impl: LocalStationRepoImpl): StationSplitRepository = impl

    /**
     * Unscoped here, so whether EmailPreferencesRepository is shared depends on how
     * MarketingPreferencesRepoImpl itself is provided.
     */
    @Provides
    fun provideMarketingPreferencesRepo(impl: MarketingPreferencesRepoImpl): EmailPreferencesRepository = impl

    @Provides
    @Singleton
    fun providePodcastRepo(impl: PodcastRepoImpl): PodcastRepository = impl

    /**
     * Within this module, SearchRepoImpl is exposed only as a SignOutListener.
     */
    @Provides
    @Singleton
    fun provideSearchRepo(impl: SearchRepoImpl): SignOutListener = impl

    @Provides
    @Singleton
    fun provideShowRepo(impl: ShowRepoImpl): LapiShowRepository = impl

    @Provides
    @Singleton
    fun provideStationRepo(impl: StationRepoImpl): StationRepository = impl

    @Provides
    @Singleton
    fun provideTagRepo(impl: TagRepoImpl): TagRepository = impl
}
