/*
 * Builds and serves the state of the For You screen: its content sections, callouts, sheets,
 * tooltips, Braze cards and one-shot navigation events. Each bump of fetchScreenContent makes
 * fetchForYouBlocks start again; its sections are combined with player updates, the playing card
 * is marked and episode progress is refreshed. The result is debounced by 100 ms into
 * contentSections, and brazeCards is derived from it. The fetch helpers build per-section flows
 * from repositories and use cases, and the card builders hook each card's play and pause actions
 * back into this view model. Station split changes, callouts and analytics go through small
 * launch-and-forget methods on viewModelScope.
 */
package com.cyrolio.audio.ui.foryou

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.errors.DialogSpec
import app.model.ContentRow
import app.model.Station2
import app.ui.foryou.EpisodeItem
import app.ui.foryou.NowPlayingTrack
import com.braze.models.cards.Card
import com.cyrolio.audio.R
import com.cyrolio.audio.playback.ListeningProgressManager
import com.cyrolio.audio.playback.NowPlayingManager
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ticker.LifecycleTicker
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.EventTracker
import com.cyrolio.data.PreferencesManager
import com.cyrolio.data.UserManager
import com.cyrolio.data.admanagers.BrazeManager
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.data.repository.PremiumUpsellRepo
import com.cyrolio.data.storage.TooltipStorage
import com.cyrolio.design.component.EpisodeCardCollectionViewData
import com.cyrolio.design.component.EpisodeSingleCardData
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.StationCarouselItemData
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.design.util.listOfLoading
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.NotDefinedName
import com.cyrolio.domain.DisplayType
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.player.Playable
import com.cyrolio.domain.usecase.GetEpisodeAndImageFlowUseCase
import com.cyrolio.domain.usecase.GetEpisodeMetaDataAndItemFlowsUseCase
import com.cyrolio.domain.usecase.GetGridMetaDataAndItemFlowsUseCase
import com.cyrolio.domain.usecase.GetStationsWithAppsUseCase
import com.pririmex.digital.IPririmexProjectEvaluationCallback
import com.pririmex.digital.Pririmex
import com.pririmex.digital.TargetingResult
import app.util2.DateFormatter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model.CollectionItem
import app.model.CollectionContent
import app.model.CollectionMetaData
import app.model.Station
import app.model.Tag2
import app.podcast2.CollectionRepository
import app.podcast2.EpisodeRepository
import app.podcast2.PodcastRepository
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import app.podcast2.TagRepository

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class ForYouViewModel(
    private val application: Application,
    internal val dispatchers: CoroutineDispatchers,
    internal val stationRepository: StationRepository,
    internal val nowPlayingManager: NowPlayingManager,
    internal val getGridMetaDataAndItemFlowsUseCase: GetGridMetaDataAndItemFlowsUseCase,
    internal val getEpisodeMetaDataAndItemFlowsUseCase: GetEpisodeMetaDataAndItemFlowsUseCase,
    internal val getEpisodeFlowUseCase: GetEpisodeAndImageFlowUseCase,
    internal val preferencesManager: PreferencesManager,
    internal val collectionRepository: CollectionRepository,
    internal val playerController: PlayerController,
    internal val userManager: UserManager,
    private val director: EventTracker,
    getStationsWithAppsUseCase: GetStationsWithAppsUseCase,
    internal val listeningProgressManager: ListeningProgressManager,
    internal val stationSplitRepository: StationSplitRepository,
    internal val episodeRepository: EpisodeRepository,
    internal val podcastRepository: PodcastRepository,
    private val tagRepo: TagRepository,
    private val tooltipStorage: TooltipStorage,
    private val myLibraryRepo: MyLibraryRepo,
    private val brazeManager: BrazeManager,
    internal val premiumUpsellRepo: PremiumUpsellRepo
) : SnackbarViewModel() {

    /**
     * A var, so it can be replaced. It only follows a lifecycle once setTickerLifecycleOwner has
     * been called.
     */
    internal var ticker = LifecycleTicker(dispatchers = dispatchers)
    /**
     * Holds the last owner passed to setTickerLifecycleOwner, or null before the first call.
     */
    internal var tickerOwner: LifecycleOwner? = null

    /**
     * Writable inside the module; screenStatus is the read-only view of it for the UI.
     */
    internal val _errorState: MutableStateFlow<DialogSpec.AbstractDialog?> = MutableStateFlow(null)
    val screenStatus: StateFlow<DialogSpec.AbstractDialog?> = _errorState.asStateFlow()

    /**
     * Only togglePostcodeSheet changes it, so every call flips the sheet between shown and hidden.
     */
    private val _postcodeSheetShowing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showPostcodeSheet: StateFlow<Boolean> = _postcodeSheetShowing.asStateFlow()

    /**
     * The station whose split sheet is open. submitStationSplit and onSheetDismissed reset it to
     * null, which closes the sheet.
     */
    internal val stationState: MutableStateFlow<Station?> = MutableStateFlow(null)
    val splitsStation: StateFlow<Station?> = stationState.asStateFlow()

    // Bumped to reload all sections of the screen
    private val fetchScreenContent = MutableStateFlow(0)

    /**
     * These are shown first on every fetch: a continue listening placeholder carousel and four
     * grid placeholders.
     */
    internal val _cachedBlocks: List<ForYouSection> = listOf(
        ForYouSection.ContinueListeningCarousel(listOfLoading()),
        ForYouSection.EpisodeGrid(listOfLoading(4)),
    )

    // Marks the playing item in each section and refreshes episode progress on every playback update
    val contentSections: StateFlow<List<ForYouSection>> = combine(
        fetchScreenContent.flatMapLatest { fetchForYouBlocks() },
        playerController.playbackInfoFlow.onStart<PlayerController.PlaybackInfo?> { emit(null) }
    ) { sections: List<ForYouSection?>, playbackInfo: PlayerController.PlaybackInfo? ->
        val playable: Playable? = playbackInfo?.playable
        // With no playback info yet, this is false, so no card is shown as playing.
        val playingOrBuffering = playbackInfo?.state?.isPlayingOrBuffering == true
        // Null sections are dropped here, so a section flow that emits null disappears from the
        // screen.
        sections.mapNotNull { section ->
            when (section) {
                is ForYouSection.ContinueListeningCarousel -> section.copy(
                    section.items.map { item ->
                        when (item) {
                            is UiState.Data -> {
                                // A card counts as playing only while the player is playing or
                                // buffering.
                                val isCurrent = playable != null && item.value.playableId == playable.id
                                // For example, a card with playableId 42 is marked playing only
                                // when the playable id is 42 and the state is playing or
                                // buffering. A paused match stays false.
                                UiState.Data(markPlaying(item.value, playingOrBuffering && isCurrent))
                            }
                            UiState.Loading -> UiState.Loading
                        }
                    }
                )
                is ForYouSection.EpisodeGrid -> ForYouSection.EpisodeGrid(
                    section.episodes.map { item ->
                        when (item) {
                            is UiState.Data -> {
                                // Episode items that are not playable pass through unchanged.
                                val card = item.value as? EpisodeItem.PlayableEpisode ?: return@map item
                                // On-air cards are matched through their station id, and every
                                // other playable card through its playable id.
                                val cardId: Int? = when (card) {
                                    is EpisodeItem.PlayableEpisode.OnAirEpisode -> card.stationId
                                    else -> card.playableId
                                }
                                // Null when no playable is set, so nothing is current.
                                val isCurrent = playable != null && cardId == playable.id
                                val isPlaying = playingOrBuffering && isCurrent
                                // A duration of 0 means no usable live duration, so the stored
                                // progress is used instead.
                                val playableDuration = playable?.duration ?: 0L
                                UiState.Data(
                                    when (card) {
                                        is EpisodeItem.PlayableEpisode.OnDemandEpisode -> {
                                            val (progress, duration) = when {
                                                // Only the current card uses live player progress.
                                                // For example, if card 7 is playing with a duration
                                                // of 1800000, it gets (playbackInfo.progress,
                                                // 1800000). Other cards read their saved listening
                                                // progress.
                                                isCurrent && playableDuration > 0L -> Pair(playbackInfo?.progress, playableDuration)
                                                else -> getLatestProgressAndDuration(card.playableId, card.duration)
                                            }
                                            // A null progress keeps the card's previous progress
                                            // instead of clearing it.
                                            card.copy(isPlaying = isPlaying, duration = duration, progress = progress ?: card.progress)
                                        }
                                        is EpisodeItem.PlayableEpisode.PodcastEpisode -> {
                                            val (progress, duration) = when {
                                                // Same rule as for on-demand cards: live progress
                                                // only for the current card with a positive
                                                // duration.
                                                isCurrent && playableDuration > 0L -> Pair(playbackInfo?.progress, playableDuration)
                                                else -> getLatestProgressAndDuration(card.playableId, card.duration)
                                            }
                                            card.copy(isPlaying = isPlaying, duration = duration, progress = progress ?: card.progress)
                                        }
                                        is EpisodeItem.PlayableEpisode.OnAirEpisode -> card.copy(isPlaying = isPlaying)
                                    }
                                )
                            }
                            UiState.Loading -> UiState.Loading
                        }
                    }
                )
                // Null sections are removed by mapNotNull.
                null -> null
                else -> section
            }
        }
    }
        .debounce(100L)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The Braze cards of the feed, drawn as the pager above the sections. */
    val brazeCards: StateFlow<List<Card>> = contentSections
        .map { sections -> sections.filterIsInstance<ForYouSection.BrazeContent>().firstOrNull()?.cards.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Stations without an image URL are skipped, so the list can be shorter than the station list.
     */
    val topStationImageURLs = getStationsWithAppsUseCase()
        .map { stations -> stations.mapNotNull { it.imageUrl } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Re-evaluated on every non-null user emission. mapLatest cancels a pending check when a newer
     * user arrives.
     */
    val showPremiumButton = userManager.getUserFlow().filterNotNull().mapLatest { !userManager.isPremiumEnabled() }

    fun fetchScreenContent() {
        // Incrementing gives a new distinct value, so the StateFlow emits even if the content is
        // unchanged, and flatMapLatest cancels the previous fetch.
        fetchScreenContent.value += 1
    }

    /**
     * Destinations the screen can be sent to, keyed by episode or collection id.
     */
    sealed class NavigationEvent {
        data class OnDemandEpisode(val id: Int): NavigationEvent()
        data class Collection(val id: Int): NavigationEvent()
    }

    val isPlaying = playerController.playbackStateFlow.map { state -> state.isPlayingOrBuffering }

    /**
     * Holds one pending event. Since StateFlow skips equal values, setting the same event twice
     * without resetNavigation in between notifies observers only once.
     */
    private val _navigationEvent: MutableStateFlow<NavigationEvent?> = MutableStateFlow(null)
    val navigationEvent: StateFlow<NavigationEvent?> = _navigationEvent.asStateFlow()

    /**
     * Call this after handling a navigation event so a repeat of that event is delivered again.
     */
    fun resetNavigation() {
        _navigationEvent.value = null
    }

    fun hideEpisodeProgress(episodeId: Int) {
        // The snackbar appears only after hideProgress returns, because both run in order in the
        // same coroutine.
        viewModelScope.launch {
            listeningProgressManager.hideProgress(episodeId)
            showSnackbar(Snackbar.Success(R.string.removed_from_continued_listening))
        }
    }

    fun setTickerLifecycleOwner(owner: LifecycleOwner) {
        tickerOwner = owner
        // The owner is stored before the ticker is attached, so tickerOwner always names the owner
        // the ticker was last given.
        ticker.setLifecycleOwner(owner)
    }

    /**
     * A null user gives false, so the callout shows only for a known user who has not completed
     * onboarding.
     */
    val showOnboardingCallout = userManager.getUserFlow().map { user -> user?.hasCompletedOnboarding == false }

    /** The stations callout shows while no favourite station is saved. */
    val showStationsCallout = preferencesManager.preferences.map { preferences -> preferences.none { it.type == "station" } }

    fun hideCallout() {
        viewModelScope.launch {
            userManager.onboardingSkipped()
        }
    }

    fun redoOnboarding() {
        viewModelScope.launch {
            userManager.onboardingRequested()
        }
    }

    fun togglePostcodeSheet() {
        _postcodeSheetShowing.value = !_postcodeSheetShowing.value
    }

    /**
     * Returns the launched Job. The sheet is closed on failure and on success with a value, but a
     * success holding null leaves stationState unchanged.
     */
    fun submitStationSplit(station: Station, newSplit: Station.Split) = viewModelScope.launch {
        // A station that has splits is updated through its first split's station id
        val fallbackStationId = station.splits.firstOrNull()?.stationId ?: station.id
        // For example, a station with splits whose first split has stationId 12 is updated through
        // 12, while a station without splits uses its own id.
        val result = stationSplitRepository.setStationSplit(fallbackStationId, null, newSplit.stationId)
        // On failure, the error snackbar is shown and the sheet is closed, without reloading.
        if (result.exceptionOrNull() != null) {
            showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
            stationState.value = null
        }
        result.getOrNull()?.let {
            showSnackbar(Snackbar.Success(R.string.preferences_updated))
            stationState.value = null
            fetchScreenContent.value += 1 // reload the screen content with the new split
            // Playback starts for the parent station's id, not the chosen split's id.
            playerController.requestPlayback(station.id, NotDefinedName, RayoMediaType.RADIO)
        }
    }

    /**
     * Always closes the sheet. The error snackbar shows only when the caller asks for it.
     */
    fun onSheetDismissed(showError: Boolean) {
        stationState.value = null
        if (showError) showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
    }

    /* Pririmex setup */
    fun checkPririmexLaunch() = Pririmex.instance().evaluateProject(PririmexCallback())

    /**
     * Receives a map of targeting results keyed by id.
     */
    inner class PririmexCallback : IPririmexProjectEvaluationCallback {
        override fun run(targetingResults: Map<String, TargetingResult>) {
            // go through the targeting results and see if any passed
            for (result in targetingResults) {
                // Every key whose result passed gets its own intercept, so more than one can be
                // displayed.
                if (result.value.passed()) {
                    // set pririmex to show the intercept
                    Pririmex.instance().displayIntercept(application, result.key)
                }
            }
        }
    }

    // region Tooltip
    fun dismissMyLibraryTooltip() = viewModelScope.launch {
        // Persisting the flag lets shouldShowMyLibraryTooltip emit the new value from storage.
        tooltipStorage.setHasDismissedMyLibraryTooltip(dismissed = true)
    }
    /**
     * mapLatest passes each value through unchanged.
     */
    val shouldShowMyLibraryTooltip = tooltipStorage.shouldShowMyLibraryTooltip().mapLatest { shouldShow -> shouldShow }

    /**
     * The three launches run independently, so one failing or suspending does not hold up the
     * others.
     */
    init {
        viewModelScope.launch {
            // Preferences are sent to the director only when the call succeeds. A failure is
            // ignored.
            preferencesManager.getPreferencesWithNames().getOrNull()?.let { (preferences, names) ->
                director.sendPreferences(preferences, names)
            }
        }
        viewModelScope.launch {
            // The return value is discarded here.
            stationSplitRepository.getStationSplits()
        }
        viewModelScope.launch {
            myLibraryRepo.fetchAllSubscriptions()
        }
    }


    // region Analytics
    fun trackAnalytics(event: AnalyticsEvent) {
        director.sendEvent(event)
    }

    /**
     * The index is the block position on the screen. It is recorded with the display type in the
     * component interaction name.
     */
    private fun episodeCardTapped(
        entityId: Int,
        index: Int,
        entityType: TrackedEntityType,
        displayType: DisplayType
    ): AnalyticsEvent {
        return AnalyticsEvent(
            Event.TAP_COMPONENT,
            listOf(
                EventDimension.EntityID(entityId),
                EventDimension.EntityType(entityType),
                EventDimension.ComponentInteractionName(TrackedComponentName.CollectionBlock(index, displayType))
            )
        )
    }

    // endregion Analytics

    // region Braze
    fun fetchBrazeContent() = brazeManager.cardsFlow().mapLatest { cards -> BrazeContentBuilder(cards) }

    /**
     * All variants with this bauerId are dismissed first, and then a refresh is requested.
     */
    fun onHeroCardDismiss(bauerId: String) {
        brazeManager.dismissAllCardVariants(bauerId)
        brazeManager.refreshCards()
    }

    internal fun fetchCollectionList(id: Int): Flow<ForYouSection?> = flow {
        // Missing metadata ends the flow after a single null, so this collection adds no section.
        val (metaData, flows) = getEpisodeMetaDataAndItemFlowsUseCase(id, 10) ?: return@flow emit(null)
        // With no item flows there is nothing to combine, so null is emitted instead of a section.
        if (flows.isEmpty()) {
            emit(null)
            return@flow
        }
        // combine waits until every episode flow has emitted once, then rebuilds the whole list
        // whenever any episode changes. Tapping the header navigates to the collection.
        emitAll(
            combine(flows) { episodes ->
                ForYouSection.EpisodeCollectionList(
                    EpisodeCardCollectionViewData(
                        metaData.name,
                        episodes.map { episode -> episode?.toEpisodeSingleCardData(::onEpisodeClick).wrapInUiState() },
                    ) { _navigationEvent.value = NavigationEvent.Collection(metaData.id) }.wrapInUiState()
                )
            }
        )
    }

    internal fun onEpisodeClick(episode: CollectionContent.CollectionEpisode) {
        // Navigation goes to the on-demand episode's id, not the collection entry.
        _navigationEvent.value = NavigationEvent.OnDemandEpisode(episode.onDemandEpisode.id)
    }

    internal fun onCollectionClick(metaData: CollectionMetaData, blockPosition: Int) {
        // The tap is tracked before navigating, with the block position as the index and BIG_CARD
        // as the display type.
        trackAnalytics(episodeCardTapped(metaData.id, blockPosition, TrackedEntityType.COLLECTION, DisplayType.BIG_CARD))
        _navigationEvent.value = NavigationEvent.Collection(metaData.id)
    }

    /**
     * Each emission keeps the raw entities paired with their built items. mapIndexedNotNull keeps
     * the original indexes, so if entity 1 builds no item, the items use indexes 0 and 2. Playback
     * starts as null, so the carousel emits without waiting for the player.
     */
    internal fun fetchContinueListeningCarousel(): Flow<ForYouSection?> =
        listeningProgressManager.getVisibleListeningProgressFlow()
            .mapLatest { entities ->
                entities to entities.mapIndexedNotNull { index, entity -> buildContinueListeningItem(entity.type, entity.id, index) }
            }
            .combine(playerController.playbackInfoFlow.onStart<PlayerController.PlaybackInfo?> { emit(null) }) { (entities, items), playbackInfo ->
                buildContinueListeningCarousel(items, entities, playbackInfo)
            }

    /**
     * The upsell images are fetched once, then re-checked against premium status on every non-null
     * user emission. Premium users get null, which removes the card.
     */
    internal fun fetchPremiumUpsellCard(): Flow<ForYouSection?> = combine(
        fetchPremiumUpsellCardFlow(),
        userManager.getUserFlow().filterNotNull()
    ) { upsell, user ->
        if (userManager.isPremiumEnabled()) null else premiumUpsellCardOf(upsell, user)
    }

    /**
     * A null list of recently updated shows is treated as empty before being handed to the
     * collector, which emits into this flow.
     */
    internal fun fetchYourShowsCarousel(): Flow<ForYouSection?> = flow {
        myLibraryRepo.recentlyUpdatedShows.map { it.orEmpty() }.collect(YourShowsCarouselCollector(this))
    }

    /**
     * Each call makes a new mapper bound to this view model.
     */
    internal fun favouriteStationsCarouselTransform() = FavouriteStationsCarouselMapper(this)

    internal suspend fun fetchTag(tagId: Int?): Tag2? {
        // A missing tag id skips the lookup, and a failed lookup also gives null.
        if (tagId == null) return null
        return tagRepo.getTagById(tagId).getOrNull()
    }

    private suspend fun getLatestProgressAndDuration(
        episodeId: Int,
        duration: Long
    ): Pair<Long?, Long> {
        // Reads the saved progress for this episode id.
        val listeningProgress: ListeningProgressEntity? =
            listeningProgressManager.getListeningProgress(episodeId)
        // With no saved entity, the result is (null, duration), and the caller then keeps the
        // card's own progress.
        return Pair(listeningProgress?.progress, listeningProgress?.duration ?: duration)
    }

    /**
     * Only the playing flag changes; every other field of the card is kept.
     */
    private fun markPlaying(episode: EpisodeItem.PlayableEpisode, isPlaying: Boolean): EpisodeItem.PlayableEpisode = when (episode) {
        is EpisodeItem.PlayableEpisode.OnDemandEpisode -> episode.copy(isPlaying = isPlaying)
        is EpisodeItem.PlayableEpisode.PodcastEpisode -> episode.copy(isPlaying = isPlaying)
        is EpisodeItem.PlayableEpisode.OnAirEpisode -> episode.copy(isPlaying = isPlaying)
    }

    /**
     * The click callback receives the episode this card was built from.
     */
    internal fun CollectionContent.CollectionEpisode.toEpisodeSingleCardData(
        onClick: (CollectionContent.CollectionEpisode) -> Unit
    ): EpisodeSingleCardData {
        val episode = onDemandEpisode
        return EpisodeSingleCardData(
            episode.name,
            episode.duration,
            episode.image,
            stationImage,
            episode.isPremium,
            clickAction = { onClick(this) }
        )
    }

    /**
     * A null station is passed to wrapInUiState as null instead of being built into a card.
     */
    internal fun Station?.toStationCard(blockPosition: Int): UiState<EpisodeItem> =
        this?.let { toOnAirEpisode(it, blockPosition) }.wrapInUiState()

    /**
     * Suspends because the tag is looked up by the tag id of item, not of the receiver.
     */
    internal suspend fun CollectionContent.CollectionEpisode?.toEpisodeCard(blockPosition: Int, item: app.model.Episode): UiState<EpisodeItem> =
        this?.let { toEpisodeItem(it, blockPosition, fetchTag(item.tagId)) }.wrapInUiState()

    internal fun toEpisodeItem(content: CollectionContent.CollectionEpisode, index: Int, tag: Tag2?) =
        buildCollectionItem(content, index, tag)

    /**
     * Interactions are tracked as a BIG_CARD block at this index. With no on-air show, the title
     * falls back to the station name and the time range to an empty string.
     */
    internal fun toOnAirEpisode(station: Station, index: Int): EpisodeItem.PlayableEpisode.OnAirEpisode {
        val block = TrackedComponentName.CollectionBlock(index, DisplayType.BIG_CARD)
        val nowPlaying = station.nowPlaying
        val onAir = station.onAir
        // Built with isPlaying false. contentSections sets the real value from the player.
        return EpisodeItem.PlayableEpisode.OnAirEpisode(
            onAir?.showId,
            onAir?.episodeImageUrlOrNull,
            station.imageUrl,
            onAir?.episodeTitle ?: station.name,
            onAir?.startsAndEnds ?: "",
            onAir?.episodeDescription,
            false,
            station.isPremiumOnly,
            "station",
            { viewModelScope.launch { playOnAirEpisode(this@ForYouViewModel, station, block) } },
            { stopOrPauseOnAirEpisode(this, block) },
            station.id,
            nowPlaying?.let { NowPlayingTrack(it.nowPlayingSmallImage.ifEmpty { null }, it.nowPlayingTrack, it.nowPlayingArtist) }
        )
    }

    /**
     * Interactions are tracked as a GRID block at this index. The card starts not playing with
     * null progress, and contentSections fills both in later.
     */
    internal fun buildCollectionItem(
        content: CollectionContent.CollectionEpisode,
        index: Int,
        tag: Tag2?
    ): EpisodeItem.PlayableEpisode.OnDemandEpisode {
        val block = TrackedComponentName.CollectionBlock(index, DisplayType.GRID)
        val episode = content.onDemandEpisode
        // The subtitle ends with a separator after the formatted aired date.
        val subtitle = "Released on ${DateFormatter.dayOfMonthMonthAndYear(episode.airedDate)}  |  "
        return EpisodeItem.PlayableEpisode.OnDemandEpisode(
            episode.id,
            episode.image,
            content.stationImage,
            episode.name,
            subtitle,
            episode.description,
            false,
            episode.isPremium,
            "listenagain",
            toOnDemandEpisode(content, block),
            { stopOrPauseOnDemandEpisode(this, block) },
            episode.duration,
            null,
            tag?.name,
            tag?.imageUrl,
            null
        )
    }

    /**
     * The playing flag is read once from the player when the item is built. contentSections does
     * not update station carousel items, so it changes only when the item is rebuilt.
     */
    internal fun toStationCarouselItemData(station: Station, index: Int): StationCarouselItemData {
        val currentPlaying = playerController.currentPlaying
        val isPlaying = currentPlaying != null && currentPlaying.id == station.id
        return StationCarouselItemData(station.id, station.imageUrl, station.name, isPlaying, station.isPremiumOnly) {
            viewModelScope.launch { playOnAirEpisode(this@ForYouViewModel, station, TrackedComponentName.CollectionBlock(index, DisplayType.STATION_CAROUSEL)) }
        }
    }

    companion object
}
