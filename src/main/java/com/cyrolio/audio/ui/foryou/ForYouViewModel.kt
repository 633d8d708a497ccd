package com.cyrolio.audio.ui.foryou

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import carddata.CardData
import carddata.CardPromotion
import com.cyrolio.audio.R
import com.cyrolio.audio.playback.ListeningProgressManager
import com.cyrolio.audio.playback.NowPlayingManager
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.playback.isPlayingOrBuffering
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
import com.cyrolio.design.component.EpisodeSingleCardData
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.StationCarouselItemData
import com.cyrolio.design.util.LoadableItem
import com.cyrolio.design.util.Loading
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
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model.CollectionItem
import model.EpisodeAndImage
import model.ForYouBlock
import app.model.Station
import model.Tag
import app.podcast2.CollectionRepository
import app.podcast2.EpisodeRepository
import app.podcast2.PodcastRepository
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import app.podcast2.TagRepository

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class ForYouViewModel(
    private val application: Application,
    private val dispatchers: CoroutineDispatchers,
    private val stationRepo: StationRepository,
    private val nowPlayingManager: NowPlayingManager,
    internal val getGridMetaDataAndItemFlowsUseCase: GetGridMetaDataAndItemFlowsUseCase,
    private val getEpisodeMetaDataAndItemFlowsUseCase: GetEpisodeMetaDataAndItemFlowsUseCase,
    private val getEpisodeAndImageFlowUseCase: GetEpisodeAndImageFlowUseCase,
    private val preferencesManager: PreferencesManager,
    private val collectionRepo: CollectionRepository,
    private val playerController: PlayerController,
    private val userManager: UserManager,
    private val director: EventTracker,
    getStationsWithAppsUseCase: GetStationsWithAppsUseCase,
    private val listeningProgressManager: ListeningProgressManager,
    private val localStationRepo: StationSplitRepository,
    private val episodesRepo: EpisodeRepository,
    private val podcastRepo: PodcastRepository,
    private val tagRepo: TagRepository,
    private val tooltipStorage: TooltipStorage,
    private val myLibraryRepo: MyLibraryRepo,
    private val brazeManager: BrazeManager,
    private val premiumUpsellRepo: PremiumUpsellRepo
) : SnackbarViewModel() {

    private var ticker = LifecycleTicker(coroutineDispatchers = dispatchers)

    /**
     * A non-null value means the block fetch failed.
     */
    private val _error: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val error: StateFlow<Unit?> = _error.asStateFlow()

    private val _postcodeSheetShowing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val postcodeSheetShowing: StateFlow<Boolean> = _postcodeSheetShowing.asStateFlow()

    private val _selectedStation: MutableStateFlow<Station?> = MutableStateFlow(null)
    val selectedStation: StateFlow<Station?> = _selectedStation.asStateFlow()

    // Bumped to reload all sections of the screen
    private val fetchScreenContent = MutableStateFlow(0)

    // Marks the playing item in each section and refreshes episode progress on every playback update
    val data: StateFlow<List<ForYouSection>> = combine(
        fetchScreenContent.flatMapLatest { fetchForYouBlocks() },
        playerController.playbackInfoFlow.onStart { emit(null) }
    ) { sections: List<ForYouSection?>, playbackInfo: PlayerController.PlaybackInfo? ->
        val playable: Playable? = playbackInfo?.playable
        // playbackInfo is null until the player first reports, because onStart emits null so the
        // combine is not held back. With null playback, no card is marked playing.
        val playingOrBuffering = isPlayingOrBuffering(playbackInfo?.state)
        // Sections that are null (an empty grid, the upsell for premium users) and types not
        // listed here are removed from the list.
        sections.mapNotNull { section ->
            when (section) {
                is ForYouSection.ContinueListeningCarousel -> section.copy(
                    section.items.map { item ->
                        when (item) {
                            is LoadableItem.Loaded -> {
                                // Recently played items are stations, so their id is compared to
                                // the playable id. A card counts as playing only while the player
                                // is playing or buffering.
                                val isCurrent = playable != null && item.value.id == playable.id
                                LoadableItem.Loaded(item.value.copy(isPlaying = playingOrBuffering && isCurrent))
                            }
                            is Loading -> Loading
                        }
                    }
                )
                is ForYouSection.FavouriteStationsCarousel -> section
                is ForYouSection.EpisodeCarousel -> section.copy(
                    section.items.map { item ->
                        when (item) {
                            is LoadableItem.Loaded -> {
                                val card = item.value
                                val isCurrent = playable != null && card.playableId == playable.id
                                LoadableItem.Loaded(
                                    when (card) {
                                        is CardData.Episode.OnDemand -> card.copy(isPlaying = playingOrBuffering && isCurrent)
                                        is CardData.Episode.Podcast -> card.copy(isPlaying = playingOrBuffering && isCurrent)
                                        else -> card
                                    }
                                )
                            }
                            is Loading -> Loading
                        }
                    }
                )
                is ForYouSection.CollectionEpisode -> section
                is ForYouSection.EpisodeGrid -> ForYouSection.EpisodeGrid(
                    section.items.map { item ->
                        when (item) {
                            is LoadableItem.Loaded -> {
                                val card = item.value
                                // On-air cards start playback by station id, so they match the
                                // playable by stationId. The other cards match by episode id.
                                val cardId: Int? = when (card) {
                                    is CardData.Episode.OnAir -> card.stationId
                                    is CardData.Episode.OnDemand -> card.id
                                    is CardData.Episode.Podcast -> card.id
                                    else -> null
                                }
                                val isCurrent = playable != null && cardId == playable.id
                                val isPlaying = playingOrBuffering && isCurrent
                                LoadableItem.Loaded(
                                    when (card) {
                                        is CardData.Episode.OnDemand -> {
                                            val playableDuration = playable?.duration ?: 0L
                                            // Live position is used only for the current item with
                                            // a known duration, e.g. position 120000 of duration
                                            // 1800000. A zero duration falls back to the stored
                                            // progress.
                                            val (progress, duration) = when {
                                                isCurrent && playableDuration > 0L -> Pair(playbackInfo?.position, playableDuration)
                                                cardId != null -> getLatestProgressAndDuration(cardId, card)
                                                else -> Pair(card.progress, card.duration)
                                            }
                                            card.copy(isPlaying = isPlaying, duration = duration, progress = progress)
                                        }
                                        is CardData.Episode.Podcast -> {
                                            val playableDuration = playable?.duration ?: 0L
                                            val (progress, duration) = when {
                                                isCurrent && playableDuration > 0L -> Pair(playbackInfo?.position, playableDuration)
                                                cardId != null -> getLatestProgressAndDuration(cardId, card)
                                                else -> Pair(card.progress, card.duration)
                                            }
                                            card.copy(isPlaying = isPlaying, duration = duration, progress = progress)
                                        }
                                        is CardData.Episode.OnAir -> card.copy(isPlaying = isPlaying)
                                        is CardData.Banner -> card
                                    }
                                )
                            }
                            is Loading -> Loading
                        }
                    }
                )
                is ForYouSection.PremiumUpsellCard,
                is ForYouSection.CollectionList,
                is ForYouSection.YourShowsCarousel -> section
                else -> null
            }
        }
    }
        .debounce(100L)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val topStationImageURLs = getStationsWithAppsUseCase()
        .map { stations -> stations.map { it.logoUrl } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Emits nothing until a user is known, then re-checks premium status on each user change.
     */
    val showPremiumButton = userManager.getUserFlow().filterNotNull().mapLatest { !userManager.isPremiumEnabled() }

    fun fetchScreenContent() {
        // The value is incremented rather than set because a StateFlow ignores an equal value, and
        // flatMapLatest cancels the fetch still running before starting a new one.
        fetchScreenContent.value += 1
    }

    sealed class Block {
        data class OnDemandEpisode(val id: Int): Block()
        data class Collection(val id: Int): Block()
    }

    /**
     * A null playing state counts as not playing.
     */
    val isPlaying = playerController.isPlayingFlow.map { isPlaying -> isPlaying == true }

    private val _navigationEvent: MutableStateFlow<Block?> = MutableStateFlow(null)
    /**
     * The event stays set until resetNavigation. Tapping the same episode again sets an equal
     * value, and a StateFlow does not re-emit an equal value.
     */
    val navigationEvent: StateFlow<Block?> = _navigationEvent.asStateFlow()

    fun resetNavigation() {
        _navigationEvent.value = null
    }

    fun hideEpisodeProgress(episodeId: Int) {
        viewModelScope.launch {
            listeningProgressManager.hideProgress(episodeId)
            // The snackbar appears only after hideProgress returns.
            showSnackbar(Snackbar.Success(R.string.removed_from_continued_listening))
        }
    }

    fun setTickerLifecycleOwner(owner: LifecycleOwner) {
        ticker.setLifecycleOwner(owner)
    }

    val shouldShowOnboardingCallout = userManager.onboardingCalloutShownFlow.map { shown -> !shown }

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

    fun submitStationSplit(station: Station, newSplit: Station.Split) = viewModelScope.launch {
        // A station that has splits is updated through its first split's station id
        val fallbackStationId = station.splits.firstOrNull()?.stationId ?: station.id
        val result = localStationRepo.setStationSplit(fallbackStationId, null, newSplit.stationId)
        // On failure the selection is cleared so the sheet closes with an error.
        if (result.exceptionOrNull() != null) {
            showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
            _selectedStation.value = null
        }
        // A success carrying null shows no snackbar and leaves the selection set.
        result.getOrNull()?.let {
            showSnackbar(Snackbar.Success(R.string.preferences_updated))
            _selectedStation.value = null
            // The split is applied on the server side, so every section is reloaded; playback then
            // restarts on the parent station id.
            fetchScreenContent.value += 1 // reload the screen content with the new split
            playerController.requestPlayback(station.id, NotDefinedName, RayoMediaType.RADIO)
        }
    }

    fun onSheetDismissed(showError: Boolean) {
        _selectedStation.value = null
        if (showError) showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
    }

    /* Pririmex setup */
    fun checkPririmexLaunch() = Pririmex.instance().evaluateProject(PririmexCallback())

    inner class PririmexCallback : IPririmexProjectEvaluationCallback {
        override fun run(targetingResults: Map<String, TargetingResult>) {
            // go through the targeting results and see if any passed
            for (result in targetingResults) {
                // Every passing project gets its intercept displayed, not only the first.
                if (result.value.passed()) {
                    // set pririmex to show the intercept
                    Pririmex.instance().displayIntercept(application, result.key)
                }
            }
        }
    }

    // region Tooltip
    fun dismissMyLibraryTooltip() = viewModelScope.launch {
        tooltipStorage.setHasDismissedMyLibraryTooltip(value = true)
    }
    val shouldShowMyLibraryTooltip = tooltipStorage.shouldShowMyLibraryTooltip().mapLatest { shouldShow -> shouldShow }

    /**
     * Separate launches so a slow call does not delay the others. A failed preferences read sends
     * nothing.
     */
    init {
        viewModelScope.launch {
            preferencesManager.getPreferencesWithNames().getOrNull()?.let { (preferences, names) ->
                director.sendPreferences(preferences, names)
            }
        }
        viewModelScope.launch {
            localStationRepo.getStationSplits()
        }
        viewModelScope.launch {
            myLibraryRepo.fetchAllSubscriptions()
        }
    }

    /**
     * These are shown first on every fetch: a recently played placeholder carousel, four grid
     * placeholders and the upsell placeholder.
     */
    private val loadingBlocks: List<ForYouSection> = listOf(
        ForYouSection.ContinueListeningCarousel(listOfLoading()),
        ForYouSection.EpisodeGrid(listOfLoading(4)),
        ForYouSection.PremiumUpsellCard(Loading)
    )

    // region Analytics
    fun trackAnalytics(event: AnalyticsEvent) {
        director.sendEvent(event)
    }

    private fun episodeCardTapped(
        entityId: Int,
        index: Int,
        entityType: TrackedEntityType,
        displayType: DisplayType
    ): AnalyticsEvent {
        return AnalyticsEvent(
            Event.TAP_COMPONENT,
            listOf(
                EventDimension.EntityId(entityId),
                EventDimension.EntityType(entityType),
                EventDimension.ComponentName(TrackedComponentName.CollectionBlock(index, displayType))
            )
        )
    }

    // endregion Analytics

    // region Braze
    fun fetchBrazeContent() = brazeManager.cardsFlow().mapLatest { cards -> cards }

    fun onHeroCardDismiss(bauerId: String) {
        brazeManager.dismissAllCardVariants(bauerId)
        // Cards are refreshed so the dismissed variants leave the feed.
        brazeManager.refreshCards()
    }

    private fun fetchForYouBlocks(): Flow<List<ForYouSection?>> = flow {
        emit(loadingBlocks)
        val blocks = collectionRepo.getForYouBlocks().getOrNull()
        // The flow completes after the placeholders, so they stay as the last value of this fetch
        // while error is set.
        if (blocks == null) {
            _error.value = Unit
            return@flow
        }
        val blockSections = blocks.mapIndexed { index, block ->
            when (block) {
                is ForYouBlock.Cards -> fetchCards(block, index)
                is ForYouBlock.Grid -> fetchGrid(block)
                else -> fetchCollectionList(index)
            }
        }
        // Every section flow must emit once before this combine emits, so one that never emits
        // keeps the screen on the loading placeholders. The upsell card waits for a non-null user.
        // The four fixed sections come first, ahead of the CMS blocks, in this order on screen.
        val sections = listOf(
            fetchPremiumUpsellCard(),
            fetchContinueListeningCarousel(),
            fetchFavouriteStationsCarousel(),
            fetchYourShowsCarousel()
        ) + blockSections
        emitAll(combine(sections) { it.toList() })
    }

    private fun fetchCards(block: ForYouBlock.Cards, index: Int): Flow<ForYouSection?> = flow {
        // A failed station lookup gives an empty grid rather than removing the section.
        val stations = stationRepo.getStations(block.stationIds).getOrNull().orEmpty()
        emit(ForYouSection.EpisodeGrid(stations.map { LoadableItem.Loaded(toOnAirEpisode(it, index)) }))
    }

    private fun fetchGrid(block: ForYouBlock.Grid): Flow<ForYouSection?> = flow {
        val tag = fetchTag(block.tagId)
        val episodeFlows = block.episodeIds.map { getEpisodeAndImageFlowUseCase(it) }
        // combine over an empty list emits nothing and would hold the whole screen combine, so an
        // empty grid emits null and is dropped by the mapNotNull in data.
        if (episodeFlows.isEmpty()) {
            emit(null)
            return@flow
        }
        emitAll(
            combine(episodeFlows) { episodes ->
                ForYouSection.EpisodeGrid(
                    episodes.filterIsInstance<EpisodeAndImage.Loaded>()
                        .map { LoadableItem.Loaded(toOnDemandEpisode(it, block.index, tag)) }
                )
            }
        )
    }

    private fun fetchCollectionList(index: Int): Flow<ForYouSection?> = flow {
        val items = collectionRepo.getCollectionItems(index).getOrNull().orEmpty()
        // A failed or empty item lookup emits null for the same reason: combine over no flows
        // never emits.
        if (items.isEmpty()) {
            emit(null)
            return@flow
        }
        emitAll(
            combine(items.map { fetchCollectionEpisode(it, index) }) { cards ->
                ForYouSection.CollectionList(cards.filterNotNull())
            }
        )
    }

    private fun fetchCollectionEpisode(item: CollectionItem, index: Int): Flow<EpisodeSingleCardData?> = flow {
        emitAll(
            getEpisodeAndImageFlowUseCase(item.episodeId).map { episodeAndImage ->
                (episodeAndImage as? EpisodeAndImage.Loaded)?.let { loaded ->
                    toEpisodeSingleCardData(loaded) { _navigationEvent.value = Block.OnDemandEpisode(it.episode.id) }
                }
            }
        )
    }

    private fun fetchContinueListeningCarousel(): Flow<ForYouSection?> = flow {
        emitAll(
            stationRepo.recentlyPlayedStations.map { stations ->
                ForYouSection.ContinueListeningCarousel(
                    stations.mapIndexed { index, station -> LoadableItem.Loaded(toStationCarouselItemData(station, index)) }
                )
            }
        )
    }

    private fun fetchFavouriteStationsCarousel(): Flow<ForYouSection?> = flow {
        emitAll(
            stationRepo.favouriteStations.map { stations ->
                ForYouSection.FavouriteStationsCarousel(
                    stations.mapIndexed { index, station -> LoadableItem.Loaded(toStationCarouselItemData(station, index)) }
                )
            }
        )
    }

    /**
     * The upsell is fetched once, then re-checked against premium status on every non-null user
     * emission. Premium users get null, which removes the card.
     */
    private fun fetchPremiumUpsellCard(): Flow<ForYouSection?> = combine(
        flow { emit(premiumUpsellRepo.getPremiumUpsell()) },
        userManager.getUserFlow().filterNotNull()
    ) { upsell, _ ->
        if (userManager.isPremiumEnabled()) null else ForYouSection.PremiumUpsellCard(LoadableItem.Loaded(upsell))
    }

    private fun fetchYourShowsCarousel(): Flow<ForYouSection?> =
        myLibraryRepo.subscriptions.map { shows -> ForYouSection.YourShowsCarousel(shows) }

    private suspend fun fetchTag(tagId: Int?): Tag? {
        // No tag id means no lookup and no tag label on the cards.
        if (tagId == null) return null
        return tagRepo.getTagById(tagId).getOrNull()
    }

    private suspend fun getLatestProgressAndDuration(
        episodeId: Int,
        episode: CardData.Episode.OnDemand
    ): Pair<Long?, Long> {
        val listeningProgress: ListeningProgressEntity? =
            listeningProgressManager.listeningProgressDao.getListeningProgress(episodeId)
        // With no stored record, progress is null and the card's own duration is kept. A stored
        // duration takes precedence over the card's.
        return Pair(listeningProgress?.progress, listeningProgress?.duration ?: episode.duration)
    }

    private suspend fun getLatestProgressAndDuration(
        episodeId: Int,
        episode: CardData.Episode.Podcast
    ): Pair<Long?, Long> {
        val listeningProgress: ListeningProgressEntity? =
            listeningProgressManager.listeningProgressDao.getListeningProgress(episodeId)
        return Pair(listeningProgress?.progress, listeningProgress?.duration ?: episode.duration)
    }

    private fun toEpisodeSingleCardData(
        episodeAndImage: EpisodeAndImage.Loaded,
        onClick: (EpisodeAndImage.Loaded) -> Unit
    ): EpisodeSingleCardData {
        val episode = episodeAndImage.episode
        return EpisodeSingleCardData(
            episode.title,
            episode.duration,
            episode.podcastName,
            episodeAndImage.imageUrl,
            episode.isPremium,
            onClick = { onClick(episodeAndImage) }
        )
    }

    private fun toOnAirEpisode(station: Station, index: Int): CardData.Episode.OnAir {
        val block = TrackedComponentName.CollectionBlock(index, DisplayType.BIG_CARD)
        val nowPlaying = station.nowPlaying
        // The promotion is only shown when it has an image
        val promotion = station.promotion?.let { stationPromotion ->
            val cardPromotion = CardPromotion(stationPromotion.title, stationPromotion.imageUrl, stationPromotion.url)
            if (stationPromotion.imageUrl.isNotEmpty()) cardPromotion else null
        }
        return CardData.Episode.OnAir(
            nowPlaying?.id,
            nowPlaying?.title ?: station.name,
            station.name,
            nowPlaying?.imageUrl,
            nowPlaying?.subtitle ?: "",
            nowPlaying?.presenter,
            false,
            station.isPremium,
            "station",
            { playerController.requestPlayback(station.id, NotDefinedName, RayoMediaType.RADIO) },
            { entityId: Int, entityType: TrackedEntityType ->
                trackAnalytics(episodeCardTapped(entityId, block.index, entityType, block.displayType))
            },
            station.id,
            promotion
        )
    }

    private fun toOnDemandEpisode(
        episodeAndImage: EpisodeAndImage.Loaded,
        index: Int,
        tag: Tag?
    ): CardData.Episode.OnDemand {
        val block = TrackedComponentName.CollectionBlock(index, DisplayType.GRID)
        val subtitle = "Released on ${DateFormatter.dayOfMonthMonthAndYear(episodeAndImage.episode.releaseDate)}  |  "
        val episode = episodeAndImage.episode
        return CardData.Episode.OnDemand(
            episode.id,
            episode.podcastName,
            episodeAndImage.imageUrl,
            episode.title,
            subtitle,
            episode.description,
            false,
            episode.isPremium,
            "listenagain",
            { _navigationEvent.value = Block.OnDemandEpisode(episode.id) },
            { entityId: Int, entityType: TrackedEntityType ->
                trackAnalytics(episodeCardTapped(entityId, block.index, entityType, block.displayType))
            },
            episode.duration,
            null,
            tag?.name,
            tag?.colour,
            null,
            null
        )
    }

    private fun toStationCarouselItemData(station: Station, index: Int): StationCarouselItemData {
        val currentPlaying = playerController.currentPlaying
        // This is read once when the carousel is built. Favourite station cards pass through data
        // unchanged, so their playing state is not refreshed on playback updates.
        val isPlaying = currentPlaying != null && currentPlaying.id == station.id
        return StationCarouselItemData(station.id, station.name, station.logoUrl, isPlaying, station.isPremium) {
            playerController.requestPlayback(station.id, NotDefinedName, RayoMediaType.RADIO)
        }
    }

    companion object
}
