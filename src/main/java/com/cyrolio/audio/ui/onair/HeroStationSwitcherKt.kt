/*
 * Draws the On Air hero header: a rounded coloured background with a gradient, the now-playing
 * station's artwork with a play/stop control and three text lines, and a horizontal pager of
 * station thumbnails below. HeroStationSwitcher measures OnAirHeader through onGloballyPositioned
 * and writes the height into state, which sizes the gradient behind it. OnAirHeader keeps the
 * selected page in saveable state and takes its page count from the loaded station list. It
 * reports a station through onStationSwitched once when the list loads, and again only when a
 * scroll settles on a different page. While stations are loading, each element is replaced by a
 * placeholder of matching size, and getNormalizedPosition supplies the offset used to shrink pages
 * away from the centre.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.design.component.HeroGradient
import com.cyrolio.design.component.LoadingCircle
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.MarqueeText
import com.cyrolio.design.component.PlayStopButton
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import kotlin.math.absoluteValue
import kotlin.math.min
import kotlinx.coroutines.launch
import adaptive.isNarrowScreen
import adaptive.lineHeightToDp
import adaptive.orWideScreen
import app.theme.AppTheme

/**
 * Hero header of the On Air screen: a coloured background behind the current
 * station's artwork, titles and the swipeable station pager.
 */
@Composable
@JvmName("HeroStationSwitcher")
fun HeroStationSwitcher(
    stations: UiState<List<HeroStationSwitcherStation>>,
    nowPlaying: UiState<HeroStationNowPlaying>,
    currentStationId: Int?,
    bufferProgress: Float?,
    onStationSwitched: (HeroStationSwitcherStation) -> Unit,
    playAction: (HeroStationSwitcherStation) -> Unit,
    playCurrent: () -> Unit,
    stop: () -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    isBuffering: Boolean
) {
    // The when has no else branch, so Data and LoadingState cover every UiState; only loaded data
    // gets the primary colour.
    val backgroundColor = when (stations) {
        is UiState.Data -> AppTheme.colors.primary50to800
        is LoadingState -> AppTheme.colors.neutral50to850
    }

    // Stays at zero until OnAirHeader is first placed and reports its measured height.
    var heroHeight by remember { mutableStateOf(0.dp) }

    val bottomPadding = AppTheme.dimens.spacingMedium

    val density = LocalDensity.current

    // The background box is drawn first and the header on top of it; both fill the same width.
    Box(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = bottomPadding)
                .background(backgroundColor, AppTheme.shapes.hero)
        ) {
            // The gradient follows the measured height of the header content
            if (stations !is LoadingState) {
                // The background box is padded by bottomPadding at the bottom, so that amount is
                // subtracted to make the gradient match the coloured area; if the header measured
                // 400dp and spacingMedium were 16dp, the gradient would be 384dp.
                HeroGradient(height = heroHeight - bottomPadding)
            }
        }

        OnAirHeader(
            stations = stations,
            nowPlaying = nowPlaying,
            currentStationId = currentStationId,
            isBuffering = isBuffering,
            bufferProgress = bufferProgress,
            playAction = playAction,
            playCurrent = playCurrent,
            stop = stop,
            onStationSwitched = onStationSwitched,
            backgroundColor = backgroundColor,
            modifier = Modifier.onGloballyPositioned {
                // Converts the measured pixel height to dp with the current density, for example
                // 1050px at density 2.625 gives 400dp; writing the state recomposes
                // HeroStationSwitcher with the new gradient height.
                heroHeight = with(density) { it.size.height.toDp() }
            },
            topPadding = topPadding
        )
    }
}

@Composable
private fun OnAirHeader(
    stations: UiState<List<HeroStationSwitcherStation>>,
    nowPlaying: UiState<HeroStationNowPlaying>,
    currentStationId: Int?,
    isBuffering: Boolean,
    bufferProgress: Float?,
    playAction: (HeroStationSwitcherStation) -> Unit,
    playCurrent: () -> Unit,
    stop: () -> Unit,
    onStationSwitched: (HeroStationSwitcherStation) -> Unit,
    backgroundColor: Color,
    modifier: Modifier,
    topPadding: Dp
) {

    val configuration = LocalConfiguration.current

    val scope = rememberCoroutineScope()

    val hapticFeedback = LocalHapticFeedback.current

    // Width and height of each pager page: 112dp, or 138dp through orWideScreen.
    val itemSize = 112.dp.orWideScreen(138.dp)

    // Despite its name, this holds the pager's page count; it starts at 0, so the pager has no
    // pages until stations load, and it is saved so a restored pager keeps its count.
    var defaultIndex by rememberSaveable { mutableIntStateOf(0) }

    // Last page the header reported as selected; being saved, it becomes the pager's initialPage
    // after recreation.
    var stationIndex by rememberSaveable { mutableIntStateOf(0) }

    // pageCount is a lambda reading state, so the pager picks up the count once the effect sets
    // it.
    val pagerState = rememberPagerState(
        initialPage = stationIndex,
        pageCount = {
            defaultIndex
        },
    )

    // Set when any scroll starts, including the animateScrollToPage launched by a thumbnail tap,
    // so programmatic scrolls are reported the same way as swipes.
    var isUserScrolled by remember { mutableStateOf(false) }

    // Keyed on stations, so each new stations value cancels the running collector and starts
    // again, which also reports the station at stationIndex again.
    LaunchedEffect(pagerState, stations) {
        // While stations are loading nothing is reported and the page count keeps its previous
        // value.
        if (stations !is UiState.Data) return@LaunchedEffect
        // An empty or missing list gives zero pages.
        defaultIndex = stations.getDataOrNull()?.size ?: 0
        // The station on the restored page is reported once loaded, so the hero has a station.
        stations.getDataOrNull()?.getOrNull(stationIndex)?.let(onStationSwitched)
        // Emits each time the scroll-in-progress flag changes, and collects until the effect is
        // cancelled.
        snapshotFlow { pagerState.isScrollInProgress }
            .collect { scrolling ->
                if (scrolling) {
                    isUserScrolled = true
                } else if (isUserScrolled) {
                    // Cleared before checking the page, so one settled scroll is handled once even
                    // if it ends on the same page.
                    isUserScrolled = false
                    // A swipe that ends back on the stored page falls through the check below and
                    // reports nothing, and gives no haptic feedback.
                    val page = pagerState.currentPage
                    if (page != stationIndex) {
                        stationIndex = page
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        // getOrNull returns null for a page past the end of the list, so nothing
                        // is reported then.
                        stations.getDataOrNull()?.getOrNull(page)?.let(onStationSwitched)
                    }
                }
            }
    }

    // Used only for the widths of the loading placeholders; the artwork box below computes its own
    // size.
    val imageSize = 208.dp.orWideScreen(264.dp)

    val placeholderColor = AppTheme.colors.neutral150to750

    // The comparison with true turns a null anywhere in the chain into false, and a null
    // currentStationId also gives false.
    val isCurrentlyPlaying = nowPlaying.getDataOrNull()?.station?.isCurrentlyPlaying(currentStationId) ==
            true && currentStationId != null

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // When loaded, the whole upper column is a tap target that starts the current station
        // unless it is already playing; while loading it shows a shimmer instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    when (stations) {
                        is UiState.Data -> Modifier.safeClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { if (!isCurrentlyPlaying) playCurrent() }
                        )
                        is LoadingState -> Modifier.loadingShimmer(enabled = true)
                    }
                )
                .padding(top = AppTheme.dimens.spacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The top inset sits inside the clickable column, so taps there also start playback.
            Spacer(modifier = Modifier.height(topPadding))

            // Station image
            Box(
                modifier = Modifier.size(
                    (if (configuration.isNarrowScreen) 150.dp else 208.dp).orWideScreen(264.dp)
                )
            ) {
                when (stations) {
                    is UiState.Data -> {
                        RayoImage(
                            url = nowPlaying.getDataOrNull()?.imageUrl,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(AppTheme.shapes.image),
                            contentScale = ContentScale.Crop
                        )

                        // The graphicsLayer moves the button 32dp right and 4dp up from the
                        // bottom-end corner without changing layout, and clip is false so the part
                        // outside the artwork still draws.
                        PlayStopButton(
                            enabled = !isCurrentlyPlaying,
                            modifier = Modifier
                                .graphicsLayer {
                                    translationX = 32.dp.toPx()
                                    translationY = -4.dp.toPx()
                                    clip = false
                                }
                                .size(AppTheme.dimens.playButtonSize)
                                .align(Alignment.BottomEnd),
                            playAction = playCurrent,
                            stopAction = stop
                        )
                    }
                    is LoadingState -> {
                        LoadingItem(
                            color = placeholderColor,
                            shape = AppTheme.shapes.image
                        )

                        // Uses the same offset as the play button, so the placeholder sits where
                        // the button will appear.
                        LoadingCircle(
                            size = AppTheme.dimens.playButtonSize,
                            modifier = Modifier
                                .graphicsLayer {
                                    translationX = 32.dp.toPx()
                                    translationY = -4.dp.toPx()
                                    clip = false
                                }
                                .align(Alignment.BottomEnd),
                            color = placeholderColor
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingXLarge.orWideScreen(40.dp)))

            // Each text line is padded on both sides and capped at 675dp wide.
            val textModifier = Modifier
                .padding(horizontal = AppTheme.dimens.spacingXLarge)
                .widthIn(0.dp, 675.dp)

            val titleStyle = AppTheme.typography.heading.medium

            // Station name
            when (stations) {
                is UiState.Data -> RayoText(
                    text = nowPlaying.getDataOrNull()?.station?.name.orEmpty(),
                    modifier = textModifier,
                    color = AppTheme.colors.neutral1000to0,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    isPremium = nowPlaying.getDataOrNull()?.station?.isPremium == true,
                    style = titleStyle
                )
                is LoadingState -> LoadingItem(
                    color = placeholderColor,
                    height = titleStyle.lineHeightToDp(),
                    width = imageSize - 27.dp
                )
            }

            // Both branches give spacingMedium, so the loading state does not change this gap;
            // only orWideScreen does, with spacingLarge.
            Spacer(
                modifier = Modifier.height(
                    when (stations) {
                        is UiState.Data -> AppTheme.dimens.spacingMedium
                        is LoadingState -> AppTheme.dimens.spacingMedium
                    }.orWideScreen(AppTheme.dimens.spacingLarge)
                )
            )

            val showTitleStyle = AppTheme.typography.body.small.orWideScreen(AppTheme.typography.body.large)

            // Show title
            when (stations) {
                is UiState.Data -> MarqueeText(
                    text = nowPlaying.getDataOrNull()?.secondLine.orEmpty(),
                    modifier = textModifier,
                    color = AppTheme.colors.neutral1000to0,
                    textAlign = TextAlign.Center,
                    style = showTitleStyle
                )
                is LoadingState -> LoadingItem(
                    color = placeholderColor,
                    height = showTitleStyle.lineHeightToDp(),
                    width = imageSize
                )
            }

            // Every branch, including the orWideScreen one, gives spacingSmall.
            Spacer(
                modifier = Modifier.height(
                    when (stations) {
                        is UiState.Data -> AppTheme.dimens.spacingSmall
                        is LoadingState -> AppTheme.dimens.spacingSmall
                    }.orWideScreen(AppTheme.dimens.spacingSmall)
                )
            )

            val episodeTitleStyle =
                AppTheme.typography.body.extraSmall.orWideScreen(AppTheme.typography.body.medium)

            // Episode title
            when (stations) {
                is UiState.Data -> MarqueeText(
                    text = nowPlaying.getDataOrNull()?.firstLine.orEmpty(),
                    modifier = textModifier,
                    color = AppTheme.colors.neutral1000to0,
                    textAlign = TextAlign.Center,
                    style = episodeTitleStyle
                )
                is LoadingState -> LoadingItem(
                    color = placeholderColor,
                    height = episodeTitleStyle.lineHeightToDp(),
                    width = imageSize
                )
            }
        }

        // This gap is itemSize wide and clickable with the same play action as the column above,
        // so the tap target continues down toward the centred thumbnail.
        Spacer(
            modifier = Modifier
                .height(AppTheme.dimens.spacingXXLarge.orWideScreen(40.dp))
                .width(itemSize)
                .safeClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { if (!isCurrentlyPlaying) playCurrent() }
                )
        )

        // Caps the pager at 840dp, so maxWidth below is at most that.
        BoxWithConstraints(
            modifier = Modifier.widthIn(0.dp, 840.dp)
        ) {
            // Centre the selected station inside the available width
            val sidePadding = ((maxWidth - itemSize) / 2).coerceAtLeast(0.dp)

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = sidePadding),
                pageSize = PageSize.Fixed(itemSize)
            ) { page ->
                val position = getNormalizedPosition(pagerState, page)
                // A page at the centre keeps full size, one half a page away is scaled to 0.875,
                // and any page a full page or more away stops at 0.75.
                val scale = 1f - 0.25f * min(position.absoluteValue, 1f)

                Box(
                    modifier = Modifier
                        .size(itemSize)
                        .graphicsLayer {
                            // Scaling in the graphics layer leaves the measured size unchanged, so
                            // neighbouring pages do not move as a page shrinks.
                            scaleX = scale
                            scaleY = scale
                        }
                ) {
                    when (stations) {
                        is UiState.Data -> {
                            RayoImage(
                                url = stations.getDataOrNull()?.getOrNull(page)?.station?.imageUrl,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(AppTheme.shapes.image)
                                    .safeClickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            if (page == pagerState.currentPage) {
                                                // Tapping the centred page stops playback if its
                                                // station is current, otherwise plays that page's
                                                // station; tapping another page only scrolls to it,
                                                // and the scroll-settle collector then reports the
                                                // switch.
                                                if (isCurrentlyPlaying) stop() else stations.getDataOrNull()?.getOrNull(page)?.let(playAction)
                                            } else {
                                                scope.launch { pagerState.animateScrollToPage(page) }
                                            }
                                        }
                                    ),
                                contentScale = ContentScale.Crop
                            )

                            // The spinner shows only on the centred page, and only while buffering
                            // with a known current station.
                            if (isBuffering && currentStationId != null && page == pagerState.currentPage) {
                                LoadingCircle(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = placeholderColor
                                )
                            }
                        }
                        is LoadingState -> LoadingItem(
                            color = placeholderColor,
                            shape = AppTheme.shapes.image
                        )
                    }
                }
            }
        }
    }
}

/** Signed distance of [page] from the pager's current scroll position, in pages. */
private fun getNormalizedPosition(state: PagerState, page: Int): Float {
    // Whole pages between the settled current page and this page; it is negative when the page is
    // to the right.
    val distance = (state.currentPage - page).toFloat()
    // Adding the fraction gives a fractional distance, for example with currentPage 3 and fraction
    // 0.2 page 4 gets 0.8 and page 3 gets -0.2; only its absolute value is used for scaling.
    return -(state.currentPageOffsetFraction + distance)
}
