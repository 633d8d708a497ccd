/*
 * Builds the on-demand page as one state flow of UI blocks. A request counter drives
 * fetchOnDemandPage, which loads the page layout and emits a loading placeholder for each
 * supported block. It then fills every block concurrently from that block's own flow. Each block
 * fetcher looks up the collection's name and sort order, emits a loading view, then loads episode
 * or grid cards and emits the filled view. A page failure goes out through error rather than data,
 * and retrying bumps the counter, which cancels and restarts the whole load.
 */
package com.cyrolio.audio.ui.ondemand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resetscreen.toFullScreenError
import app.errors.DialogSpec
import app.model.OnDemandViewItem
import app.podcast2.CollectionRepository
import app.podcast2.EpisodeRepository
import app.podcast2.StationRepository
import com.cyrolio.audio.ui.collection.CollectionScreenAction
import com.cyrolio.data.EventTracker
import com.cyrolio.design.component.EpisodeCardCollectionViewData
import com.cyrolio.design.component.EpisodeSingleCardData
import com.cyrolio.design.component.GridCollectionCardData
import com.cyrolio.design.component.GridCollectionViewData
import com.cyrolio.design.component.HeroCollectionViewData
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.listOfLoading
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.DisplayType
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds the repositories for collections, episodes and stations plus the event tracker. Because
 * data is shared eagerly in viewModelScope, the first page load starts as soon as the object is
 * built, with no collector needed.
 */
class OnDemandViewModel(
    private val collectionRepo: CollectionRepository,
    private val episodeRepo: EpisodeRepository,
    private val stationRepo: StationRepository,
    private val director: EventTracker
) : ViewModel() {
    // Set while the page loads, which starts eagerly below, so it is declared first.
    private val _error = MutableStateFlow<DialogSpec?>(null)
    /**
     * Read-only view of the page error. Null means no error, and fetchOnDemandPage resets it to
     * null at the start of every attempt.
     */
    val error = _error.asStateFlow()

    /**
     * Its value is never read; only changes matter. A MutableStateFlow skips a value equal to the
     * current one, so retries increment it (0 to 1, 1 to 2) to make sure each retry produces a new
     * emission.
     */
    private val pageRequest = MutableStateFlow(0)
    val data: StateFlow<UiState<List<CollectionUiState>>> = pageRequest
        .transformLatest {
            emitAll(fetchOnDemandPage())
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    /**
     * Public and mutable, so it can be written from outside the class. resetNavigation writes null
     * back.
     */
    val navigationEventState = MutableStateFlow<OnDemandEvent?>(null)
    val navigationEvent: StateFlow<OnDemandEvent?> = navigationEventState.asStateFlow()

    /**
     * Emits Loading, then the placeholder list, then a fresh copy of the whole list each time any
     * block produces a new state. If the layout request fails, nothing follows Loading, so data
     * stays loading while error carries the dialog.
     */
    private fun fetchOnDemandPage(): Flow<UiState<List<CollectionUiState>>> = channelFlow {
        // Sent first so a retry puts the screen back into its loading state before anything is
        // fetched.
        trySend(LoadingState)
        _error.value = null

        // On failure getOrNull yields null, which short-circuits the rest of the chain.
        collectionRepo.getFullOnDemand().also {
            it.onFailure { error ->
                _error.value = error.toFullScreenError()
            }
        }.getOrNull()?.items?.sortedBy {
            // Items are ordered by position, then any item whose component has no placeholder is
            // dropped. This keeps blocks and uiBlocks index-aligned. For example, items hero(pos
            // 2), "banner"(pos 1) and grid(pos 3) sort to banner, hero, grid and filter to hero,
            // grid. Their placeholders then sit at indices 0 and 1.
            it.position
        }?.filter { mapToUiBlocks(listOf(it)).isNotEmpty() }?.let { blocks ->
            val uiBlocks = mutableListOf<CollectionUiState>()
            // All placeholders go out before any block fetch starts, so the layout appears at
            // once.
            mapToUiBlocks(blocks).let { list ->
                uiBlocks.addAll(list)
                trySend(uiBlocks.toList().wrapInUiState())
            }

            // Each block gets its own coroutine in the channelFlow scope, and each writes only its
            // own index of uiBlocks. awaitAll keeps the flow open until every block's flow has
            // completed.
            blocks.mapIndexed { index, it ->
                async {
                    // The same component names as in mapToUiBlocks pick the fetcher. The carousel
                    // and hero fetchers also receive the block's index as its position.
                    when (it.component) {
                        "on-demand-carousel" -> fetchCarousel(it, index)
                        "grid" -> fetchGrid(it)
                        "on-demand-hero" -> fetchHero(it, index)
                        "on-demand-list", "collection-carousel" -> fetchList(it)
                        else -> null
                    }?.collect { uiState ->
                        uiBlocks[index] = uiState
                        // send suspends when the collector is slow, so block updates are not
                        // dropped the way a failed trySend would drop them. A copy goes out: the
                        // state flow would drop the same list again as equal to the value it holds.
                        send(uiBlocks.toList().wrapInUiState())
                    }
                }
            }.awaitAll()
        }
    }

    /**
     * Shows a hero with five loading cards, then replaces them with up to five episode cards. If
     * the card load fails, nothing more is sent and the placeholders stay.
     */
    private fun fetchHero(
        item: OnDemandViewItem,
        blockPosition: Int
    ): Flow<CollectionUiState> = channelFlow {
        // If the collection lookup fails, the title is empty and the sort order passed on is empty
        // too.
        val collectionData = getCollectionNameAndSortedBy(collectionId = item.entityId)
        // Uses the first image whose key is not "grid". If there is none, the hero gets a null
        // image. An empty "context" metadata value also becomes null.
        val heroImage = item.images.find { it.key != "grid" }?.url
        val loadingHero = HeroCollectionViewData(
            context = item.metadata.find { it.key == "context" }?.value?.takeIf { it.isNotEmpty() },
            title = collectionData.first,
            image = heroImage,
            content = listOfLoading(5),
            onSelect = { CollectionScreenAction(this@OnDemandViewModel, item, blockPosition, 1)() }
        )
        trySend(CollectionUiState.HeroCollection(loadingHero.wrapInUiState()))
        getCollectionEpisodeCards(
            collectionId = item.entityId,
            limit = 5,
            sortBy = collectionData.second,
            onCardClick = ItemSelectCallback(this@OnDemandViewModel, 0)
        ).getOrNull()?.let { validData ->
            trySend(CollectionUiState.HeroCollection(loadingHero.copy(content = validData).wrapInUiState()))
        }
    }

    /**
     * Shows three loading cards but requests up to five episodes. Card taps are built with the
     * block's position on the page.
     */
    private fun fetchCarousel(
        block: OnDemandViewItem,
        blockPosition: Int
    ): Flow<CollectionUiState> = channelFlow {
        val collectionData = getCollectionNameAndSortedBy(collectionId = block.entityId)
        val loadingCarousel = EpisodeCardCollectionViewData(
            title = collectionData.first,
            content = listOfLoading(3),
            clickAction = OnDemandRetryAction(this@OnDemandViewModel, block, 0)
        )
        trySend(CollectionUiState.CarouselCollection(loadingCarousel.wrapInUiState()))
        getCollectionEpisodeCards(
            collectionId = block.entityId,
            limit = 5,
            sortBy = collectionData.second,
            onCardClick = EpisodeTapCallback(this@OnDemandViewModel, blockPosition)
        ).getOrNull()?.let { validData ->
            trySend(CollectionUiState.CarouselCollection(loadingCarousel.copy(content = validData).wrapInUiState()))
        }
    }

    /**
     * Both the placeholder count and the request limit are three.
     */
    private fun fetchList(
        block: OnDemandViewItem
    ) = channelFlow {
        val collectionData = getCollectionNameAndSortedBy(collectionId = block.entityId)
        val loadingCollection = EpisodeCardCollectionViewData(
            title = collectionData.first,
            content = listOfLoading(3),
            clickAction = OnDemandRetryAction(this@OnDemandViewModel, block, 1)
        )
        trySend(CollectionUiState.ListCollection(uiState = loadingCollection.wrapInUiState()))
        getCollectionEpisodeCards(
            collectionId = block.entityId,
            limit = 3,
            sortBy = collectionData.second,
            onCardClick = ItemSelectCallback(this@OnDemandViewModel, 1)
        ).getOrNull()?.let { validData ->
            trySend(CollectionUiState.ListCollection(loadingCollection.copy(content = validData).wrapInUiState()))
        }
    }

    /**
     * Loads the collection's item list, then each item's metadata concurrently. If the item list
     * fails, only the four-slot loading grid is ever sent.
     */
    private fun fetchGrid(
        block: OnDemandViewItem
    ) = channelFlow {
        val collectionData = getCollectionNameAndSortedBy(collectionId = block.entityId)
        val loadingGrid = GridCollectionViewData(
            title = collectionData.first,
            content = listOfLoading(4)
        )
        trySend(CollectionUiState.GridCollection(uiState = loadingGrid.wrapInUiState()))
        when (val collectionItems = collectionRepo.getCollectionItems(block.entityId)) {
            is Result.Failure -> Result.failure(collectionItems.exception)
            is Result.Success -> {
                // Any exception thrown while mapping becomes a MappingError failure, which
                // getOrNull then drops, leaving the grid in its loading state.
                runCatching {
                    collectionItems.value.map {
                        async {
                            // A failed metadata lookup gives null, which is still wrapped and kept
                            // in its slot. The grid therefore holds one entry per item, and a
                            // card's name prefers shortName over name.
                            collectionRepo.getCollectionMetaData(it.id).getOrNull()?.let { collection ->
                                GridCollectionCardData(
                                    id = collection.id,
                                    name = collection.shortName ?: collection.name,
                                    image = collection.gridImage
                                )
                            }.wrapInUiState()
                        }
                    }.awaitAll().let { loadedCollection ->
                        CollectionUiState.GridCollection(loadingGrid.copy(content = loadedCollection).wrapInUiState())
                    }
                }.let { transformed ->
                    transformed.getOrNull()?.let { value ->
                        Result.success(value, collectionItems.headers)
                    } ?:
                    Result.failure(
                        RayoError.NetworkError.MappingError(
                            message = "Failed to transform: ${collectionItems.value}"
                        )
                    )
                }
            }
        }.getOrNull()?.let { gridCollection ->
            trySend(gridCollection)
        }
    }

    /**
     * Maps each supported component to a loading placeholder and skips the rest, keeping input
     * order. fetchOnDemandPage uses it both to filter single items and to build the initial list.
     */
    private fun mapToUiBlocks(blocks: List<OnDemandViewItem>) = blocks.mapNotNull {
        when (it.component) {
            "on-demand-carousel" -> CollectionUiState.CarouselCollection(
                LoadingState
            )
            "grid" -> CollectionUiState.GridCollection(
                LoadingState
            )
            "on-demand-hero" -> CollectionUiState.HeroCollection(
                LoadingState
            )
            "on-demand-list", "collection-carousel" -> CollectionUiState.ListCollection(
                LoadingState
            )
            else -> null
        }
    }

    /**
     * Fetches up to limit episode ids in the given sort order, then each episode, plus the station
     * logo when the episode has a station code. Episodes whose lookup fails are dropped, so five
     * ids with one failure give four cards. A failed id request is passed through as a failure,
     * and the response headers are carried into the success.
     */
    private suspend fun getCollectionEpisodeCards(
        collectionId: Int,
        limit: Int,
        sortBy: String,
        onCardClick: ((Int?) -> Unit),
    ): Result<List<UiState<EpisodeSingleCardData>>> {
        return when (val episodeIds =
            collectionRepo.getCollectionOfEpisodeIds(collectionId, limit, sortBy)) {
            is Result.Failure -> Result.failure(episodeIds.exception)
            is Result.Success -> {
                // An exception during mapping is reported as a MappingError whose message includes
                // the id list.
                runCatching {
                    episodeIds.value.map {
                        // withContext supplies the scope that async needs, since this suspend
                        // function has no CoroutineScope receiver.
                        withContext(currentCoroutineContext()) {
                            async {
                                episodeRepo.getOnDemandEpisodeById(it).getOrNull()?.let { episode ->
                                    EpisodeSingleCardData(
                                        title = episode.name,
                                        duration = episode.duration,
                                        imageUrl = episode.image,
                                        logoImageUrl = episode.stationCode?.let { code ->
                                            stationRepo.getStation(code).getOrNull()?.imageUrl
                                        },
                                        isPremium = episode.isPremium,
                                        clickAction = EpisodeClick(onCardClick, episode)
                                    ).wrapInUiState()
                                }
                            }
                        }
                    }.awaitAll().filterNotNull()
                }.let { transformed ->
                    transformed.getOrNull()?.let { value ->
                        Result.success(value, episodeIds.headers)
                    } ?:
                    Result.failure(
                        RayoError.NetworkError.MappingError(
                            message = "Failed to transform: ${episodeIds.value}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Never fails. A failed request or an exception gives ("", ""), and a null sortBy becomes "".
     * Callers use the first value as the block title and the second as the sort order.
     */
    private suspend fun getCollectionNameAndSortedBy(collectionId: Int): Pair<String, String> {
        return when (val colDetailResponse = collectionRepo.getCollection(collectionId = collectionId)) {
            is Result.Failure -> Pair("", "")
            is Result.Success -> {
                runCatching {
                    val colDetail = colDetailResponse.value
                    colDetail.name to (colDetail.sortBy ?: "")
                }.getOrDefault(Pair("", ""))
            }
        }
    }

    /**
     * Only builds the tap event. Sending it is up to the caller, for example through
     * trackAnalytics.
     */
    fun collectionEpisodeTappedEvent(entityId: Int, position: Int, type: DisplayType) =
        AnalyticsEvent(
            action = Event.TAP_COMPONENT,
            dimensions =
                listOf(
                    EventDimension.EntityID(entityId),
                    EventDimension.EntityType(TrackedEntityType.COLLECTION),
                    EventDimension.ComponentInteractionName(
                        component = TrackedComponentName.CollectionBlock(
                            position = position,
                            displayType = type
                        )
                    )
                ),
        )

    fun resetNavigation() {
        // Clears the pending navigation target.
        navigationEventState.value = null
    }

    fun retryFetchOnDemandPage() {
        // Restarts the page through pageRequest. A load still in flight is cancelled by
        // transformLatest, and the new one starts again from Loading.
        pageRequest.value = pageRequest.value + 1
    }

    fun trackAnalytics(event: AnalyticsEvent) {
        // Passes the event straight to the tracker without changing it.
        director.sendEvent(event)
    }

    sealed class UiBlock {
        data class Collection(val id: Int) : UiBlock()
        data class Episode(val id: Int) : UiBlock()
    }

    /** What the screen navigates to: an episode card (ItemSelected) or a collection (EpisodeSelected, its see-all action). */
    sealed class OnDemandEvent {
        data class ItemSelected(val id: Int) : OnDemandEvent()
        data class EpisodeSelected(val id: Int) : OnDemandEvent()
    }
}
