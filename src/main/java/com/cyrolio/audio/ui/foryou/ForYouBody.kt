/*
 * Renders the For You screen as a callable composable that takes the title's top padding and draws
 * a scrolling column over an optional bottom snackbar. The constructor holds the screen state, the
 * feed items and every click callback. invoke lays out a hero gradient and the title, then walks
 * the items list in order and picks one section composable per item type. Each section's click
 * handler is a small object built once through remember, keyed on the callbacks and data it
 * captures.
 */
package com.cyrolio.audio.ui.foryou

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import adaptive.orVeryTallScreen
import adaptive.orWideScreen
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.CollectionList
import com.cyrolio.design.component.ContinueListeningCarousel
import com.cyrolio.design.component.FavouriteStationCarousel
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.GridCollection
import com.cyrolio.design.component.HeroGradient
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.ShowCarousel
import com.cyrolio.design.component.Snackbar
import app.resource.StringIds
import app.theme.AppTheme

/**
 * Scrollable For You content with an optional feedback snackbar at the bottom.
 * The [Dp] argument is the top padding of the title.
 */
@Suppress("LongParameterList")
class ForYouBody(
	private val scrollState: ScrollState,
	private val snackbar: Snackbar?,
	private val heroState: MutableState<Size>,
	private val density: Density,
	private val isRefreshing: Boolean,
	private val onRefresh: () -> Unit,
	private val onRetry: () -> Unit,
	private val items: List<ForYouItem>,
	private val onStationClick: () -> Unit,
	private val onPlayClick: (Station) -> Unit,
	private val stations: List<Station>,
	private val onPodcastClick: (Podcast) -> Unit,
	private val onShowClick: (Show) -> Unit,
	private val onContinueClick: (Episode?) -> Unit,
	private val onEpisodeClick: (Episode) -> Unit,
	private val onEpisodeMore: (Episode) -> Unit,
	private val onShowsHeaderClick: (collectionId: String) -> Unit,
	private val onShowsSeeAll: (collectionId: String) -> Unit,
	private val onStationsSeeAll: () -> Unit,
	private val onGridItemClick: (Episode) -> Unit,
	private val onGridSeeAll: (collectionId: String) -> Unit,
	onDismiss: () -> Unit,
	private val dismissable: Boolean,
) : @Composable (Dp) -> Unit {

	/**
	 * Each call rebuilds the whole tree from the constructor values, so a new ForYouBody instance
	 * is needed to show changed state.
	 */
	@Composable
	override fun invoke(dp: Dp) {
		// Children of this Box stack in declaration order, so the snackbar declared after the
		// scroll container draws on top of the content.
		Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
			Box(modifier = Modifier.verticalScroll(scrollState).fillMaxWidth()) {
				// The onGloballyPositioned callback gets the gradient's layout coordinates on
				// every layout pass. It is remembered on heroState and density, so the same
				// HeroLayoutCallback instance is reused until either of them changes.
				HeroGradient(modifier = Modifier.onGloballyPositioned(
					remember(heroState, density) { HeroLayoutCallback(2, density, heroState) }
				))
				// The padding from LocalMiniPlayerPadding wraps both the title and all sections,
				// but not the hero gradient above them.
				Column(modifier = Modifier.padding(LocalMiniPlayerPadding.current), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
					val spacing = AppTheme.spacing
					// Start and end padding use the same expression, so the title stays centred
					// horizontally; only the top comes from the invoke argument.
					Column(modifier = Modifier.padding(start = spacing.spacing24.orWideScreen(spacing.wideScreenPadding), top = dp, end = spacing.spacing24.orWideScreen(spacing.wideScreenPadding)).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
						RayoText(text = stringResource(StringIds.for_you_top_bar), color = AppTheme.colors.neutral1000to0, style = AppTheme.typography.heading.h1)
					}
					// spacedBy puts spacing40 only between children that emit layout. An item
					// branch that draws nothing, such as Divider, adds no gap.
					Column(modifier = Modifier.padding(top = spacing.spacing16.orVeryTallScreen(spacing.spacing48)), verticalArrangement = Arrangement.spacedBy(spacing.spacing40), horizontalAlignment = Alignment.Start) {
						// When refreshing, the error state is placed above every item, and the
						// favourite stations branch below is suppressed.
						if (isRefreshing) {
							errorState(onRefresh, onRetry)
						}
						// Sections appear in the same order as items; a type listed twice is drawn
						// twice.
						items.forEach { item ->
							when (item) {
								is ForYouItem.FavouriteStations -> {
									if (!isRefreshing) {
										// If this item has no stations, emptyStations is shown
										// with the separate stations list from the constructor
										// instead.
										if (item.stations.isNotEmpty()) FavouriteStationCarousel(
											items = item.stations,
											onStationClick = onStationClick,
											onPlayClick = run {
												// Copying into locals fixes the remember keys. The
												// ForYouAction is rebuilt only when onPlayClick, the
												// items list or this item changes, so the carousel
												// keeps a stable lambda across recompositions.
												val capturedOnPlayClick = onPlayClick
												val capturedItems = items
												val capturedAnchor = item
												remember(capturedOnPlayClick, capturedItems, capturedAnchor) {
													ForYouAction(capturedOnPlayClick, 1, capturedItems, capturedAnchor)
												}
											},
										) else emptyStations(stations = stations, onStationClick = onStationClick)
									}
								}
								is ForYouItem.Podcasts -> {
									podcastsSection(items = item.podcasts, onPodcastClick = onPodcastClick, onShowClick = onShowClick)
								}
								is ForYouItem.ContinueListening -> {
									// An empty ContinueListening item renders nothing and, by the
									// spacedBy rule, takes no spacing.
									if (item.episodes.isNotEmpty()) ContinueListeningCarousel(
										episodes = item.episodes,
										onPlayClick = run {
											val capturedOnPlayClick = onPlayClick
											val capturedItems = items
											val capturedAnchor = item
											remember(capturedOnPlayClick, capturedItems, capturedAnchor) {
												ForYouAction(capturedOnPlayClick, 2, capturedItems, capturedAnchor)
											}
										},
										onEpisodeClick = onContinueClick,
										onMoreClick = remember(onEpisodeClick, onEpisodeMore) {
											// One handler object wraps both episode callbacks; the
											// integer argument differs from the one used for the
											// shows header.
											ForYouTypeClickHandler(onEpisodeClick, onEpisodeMore, 0)
										},
									)
								}
								is ForYouItem.Shows -> {
									// A Shows item needs at least two shows. With zero or one,
									// nothing is drawn.
									if (item.shows.size >= 2) ShowCarousel(
										title = stringResource(StringIds.your_shows),
										items = item.shows,
										onHeaderClick = remember(onShowsHeaderClick, onShowsSeeAll) {
											ForYouTypeClickHandler(onShowsHeaderClick, onShowsSeeAll, 1)
										},
										onSeeAllClick = remember(onPlayClick, onStationsSeeAll) {
											ForYouNavigationClickAction(onPlayClick, onStationsSeeAll, 1)
										},
									)
								}
								is ForYouItem.Episodes -> {
									episodesSection(
										episodes = item.episodes,
										onEpisodeClick = remember(onPlayClick, items, item, onGridItemClick) {
											// The two episode handlers share onPlayClick, items
											// and item, but each wraps a different second callback
											// and takes a different integer. Each is remembered
											// separately on its own four keys.
											GridCardTapHandler(onPlayClick, items, item, onGridItemClick, 0)
										},
										onEpisodeMore = remember(onPlayClick, items, item, onEpisodeClick) {
											GridCardTapHandler(onPlayClick, items, item, onEpisodeClick, 1)
										},
										onOverflowClick = run {
											val capturedOnPlayClick = onPlayClick
											val capturedItems = items
											val capturedAnchor = item
											remember(capturedOnPlayClick, capturedItems, capturedAnchor) {
												ForYouAction(capturedOnPlayClick, 3, capturedItems, capturedAnchor)
											}
										},
									)
								}
								is ForYouItem.Grid -> {
									// The click action captures onGridSeeAll along with the shared
									// values, and all four are remember keys.
									GridCollection(item.collection, onItemClick = run {
										val capturedOnPlayClick = onPlayClick
										val capturedItems = items
										val capturedAnchor = item
										val capturedOnGridSeeAll = onGridSeeAll
										remember(capturedOnPlayClick, capturedItems, capturedAnchor, capturedOnGridSeeAll) {
											GridItemClickAction(capturedOnPlayClick, capturedItems, capturedAnchor, capturedOnGridSeeAll)
										}
									}, false)
								}
								is ForYouItem.Divider -> {}
								is ForYouItem.Collection -> {
									// Collection items get no click callbacks from this class.
									CollectionList(item.collection)
								}
							}
						}
						// The trailing spacer also receives the spacedBy gap, so the space after
						// the last section is spacing40 plus spacing24.
						Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))
					}
				}
			}
			// With a null snackbar nothing is drawn over the content. When one is present, it is
			// aligned to the bottom centre of the full-size Box, not the scrolled column.
			if (snackbar != null) {
				FeedbackSnackbar(modifier = Modifier.align(Alignment.BottomCenter), data = snackbar, dismissable = dismissable)
			}
		}
	}
}
