/*
 * Wraps an Android Context as the ResourcesProvider and builds the lookup table from each
 * SectionId to the provider that serves that section, with every provider passed in by the caller.
 */
package app.di

import android.content.Context
import app.auto.AutoMenuProvider
import com.cyrolio.audio.auto.ContextResourceProvider
import com.cyrolio.audio.auto.ResourcesProvider
import com.cyrolio.audio.auto.SectionId
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.audio.auto.home.ContinueListeningProvider
import com.cyrolio.audio.auto.home.FavouriteStationsProvider
import com.cyrolio.audio.auto.home.HomeMenuProvider
import com.cyrolio.audio.auto.home.RecommendedProvider
import com.cyrolio.audio.auto.library.LibraryFolderProvider
import com.cyrolio.audio.auto.library.LibraryProvider
import com.cyrolio.audio.auto.library.PodcastShowProvider
import com.cyrolio.audio.auto.library.RadioShowProvider
import com.cyrolio.audio.auto.onair.OnAirProvider
import com.cyrolio.audio.auto.ondemand.CollectionProvider
import com.cyrolio.audio.auto.ondemand.OnDemandProvider

@Suppress("unused")
object AutoSectionsModule {

    /**
     * Each call creates a new ContextResourceProvider around the given context.
     */
    fun provideResourcesProvider(context: Context): ResourcesProvider {
        return ContextResourceProvider(context)
    }

    fun provideSectionProviders(
        topNavProvider: AutoMenuProvider,
        homeProvider: HomeMenuProvider,
        onAirProvider: OnAirProvider,
        onDemandProvider: OnDemandProvider,
        favouriteStationsProvider: FavouriteStationsProvider,
        continueListeningProvider: ContinueListeningProvider,
        recommendedProvider: RecommendedProvider,
        libraryFolderProvider: LibraryFolderProvider,
        libraryProvider: LibraryProvider,
        radioShowProvider: RadioShowProvider,
        podcastShowProvider: PodcastShowProvider,
        collectionProvider: CollectionProvider,
    ): Map<SectionId, SectionProvider<*>> {
        // Iterating SectionId.entries with an exhaustive when gives the map exactly one key per
        // enum entry, and a newly added entry stops compilation until it gets a branch; the
        // explicit type arguments fix the value type at SectionProvider<*> rather than whatever
        // common type inference would pick from the twelve providers.
        return SectionId.entries.associateWith<SectionId, SectionProvider<*>> { sectionId ->
            when (sectionId) {
                // The top navigation slot is filled by the app-level AutoMenuProvider, the only
                // provider here not taken from the auto.home, library, onair or ondemand packages.
                SectionId.TOP_NAV -> topNavProvider
                SectionId.HOME -> homeProvider
                SectionId.ON_AIR -> onAirProvider
                SectionId.ON_DEMAND -> onDemandProvider
                SectionId.FAVOURITE_STATIONS -> favouriteStationsProvider
                SectionId.CONTINUE_LISTENING -> continueListeningProvider
                SectionId.RECOMMENDED -> recommendedProvider
                SectionId.LIBRARY_FOLDER_ -> libraryFolderProvider
                SectionId.LIBRARY_ -> libraryProvider
                SectionId.RADIO_SHOW_ -> radioShowProvider
                SectionId.PODCAST_SHOW_ -> podcastShowProvider
                SectionId.COLLECTION_ -> collectionProvider
            }
        }
    }
}
