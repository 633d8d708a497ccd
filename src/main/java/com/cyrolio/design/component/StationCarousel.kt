/*
 * Draws horizontally scrolling rows of stations where each entry is a UiState, either loaded
 * station data or the LoadingState placeholder. StationCarousel puts a title over a LazyRow and
 * picks, per entry, a full station item or a shimmer placeholder. FavouriteStationCarousel
 * converts every entry through mapToBallWithTextData, renders it with BallWithText, and ends the
 * row with an edit button. Both report the start of a scroll by keying a LaunchedEffect on the
 * list state's scroll flag. The previews wrap each carousel in RayoTheme with sample data.
 */
package com.cyrolio.design.component

import adaptive.orWideScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import app.resource.StringIds
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.RayoTheme
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState

@Composable
fun FavouriteStationCarousel(
    items: List<UiState<StationCarouselItemData>>,
    onEditClick: () -> Unit,
    onScrollStart: () -> Unit,
) {
    // The base colour and the shimmer colour are shared by every placeholder in the row; the
    // shimmer is neutral50to850 at 40% alpha.
    val loadingColor = AppTheme.colors.neutral150to750
    val loadingShimmerColor = AppTheme.colors.neutral50to850.copy(alpha = 0.4f)

    // The remembered state keeps the scroll position across recompositions and exposes
    // isScrollInProgress for the effect below.
    val listState = rememberLazyListState()

    // The effect restarts each time isScrollInProgress flips, but calls back only on the flip to
    // true. So onScrollStart fires once per scroll rather than once per frame, and the flip back
    // to false does nothing.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            onScrollStart()
        }
    }

    // orWideScreen chooses between spacing24 and tabletHorizontalSpacing, the same expression
    // StationCarousel uses for its title padding.
    LazyRow(
        modifier = Modifier.testTag("lazy_row"),
        state = listState,
        contentPadding = PaddingValues(horizontal = orWideScreen(AppTheme.spacing.spacing24, AppTheme.spacing.tabletHorizontalSpacing)),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16),
    ) {
        // No key is given, so each item's state follows its position in the list. The two trailing
        // arguments are positional and come after color2.
        items(items) { item ->
            BallWithText(
                width = IMAGE_SIZE,
                height = AppTheme.spacing.spacing16,
                data = mapToBallWithTextData(item),
                color1 = loadingColor,
                color2 = loadingShimmerColor,
                2,
                2,
            )
        }
        // The edit button is always the last item, so an empty items list still shows the button
        // alone.
        item {
            SmallTextButton(
                modifier = Modifier.wrapContentSize(),
                color = AppTheme.colors.neutral1000to0,
                onClick = { onEditClick() },
                text = stringResource(StringIds.edit),
            )
        }
    }
}

/**
 * Shows a title, or a title placeholder, above a row in which each entry is rendered by its own
 * state.
 */
@Composable
fun StationCarousel(
    carouselTitle: UiState<String>,
    items: List<UiState<StationCarouselItemData>>,
    onScrollStart: () -> Unit,
) {
    val loadingColor = AppTheme.colors.neutral150to750
    val loadingShimmerColor = AppTheme.colors.neutral50to850.copy(alpha = 0.4f)

    val listState = rememberLazyListState()

    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            onScrollStart()
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Carousel title
        Box(
            modifier = Modifier.padding(start = orWideScreen(AppTheme.spacing.spacing24, AppTheme.spacing.tabletHorizontalSpacing)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The placeholder title is a fixed bar 109dp wide and spacing20 tall, standing in for
            // the text until the title arrives.
            when (carouselTitle) {
                is UiState.Data -> {
                    RayoText(
                        text = carouselTitle.value,
                        color = AppTheme.colors.neutral1000to0,
                        style = AppTheme.typography.title.textStyle
                    )
                }

                is LoadingState -> {
                    LoadingItem(
                        modifier = Modifier
                            .width(109.dp)
                            .height(AppTheme.spacing.spacing20),
                        color = loadingColor,
                        shimmerColor = loadingShimmerColor
                    )
                }
            }
        }

        // This gap of spacing16 separates the title from the row.
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing16))

        // Station carousel
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = orWideScreen(AppTheme.spacing.spacing24, AppTheme.spacing.tabletHorizontalSpacing)),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16),
        ) {
            // LoadingState is a single object, so every placeholder would otherwise have the same
            // hashCode, and LazyRow rejects duplicate keys. Three placeholders therefore get the
            // keys "loading_0", "loading_1" and "loading_2". contentType lets composition reuse
            // only slots of the same kind.
            itemsIndexed(
                items = items,
                key = { index, item -> if (item is LoadingState) "loading_$index" else item.hashCode() },
                contentType = { index, item ->
                    when (item) {
                        is UiState.Data -> "image"
                        is LoadingState -> "loading"
                    }
                },
            ) { index, item ->
                val ballImageModifier = Modifier.wrapContentSize()
                // Loaded entries get the full item with its image. Placeholders go through
                // mapToBallWithTextData, which returns LoadingState for them.
                when (item) {
                    is UiState.Data -> {
                        StationCarouselItem(
                            itemData = item.value,
                            imageModifier = ballImageModifier,
                        )
                    }

                    is LoadingState -> {
                        // Unlike the favourite carousel, this call passes no trailing positional
                        // arguments, so BallWithText's defaults apply.
                        BallWithText(
                            width = IMAGE_SIZE,
                            height = AppTheme.spacing.spacing16,
                            data =  mapToBallWithTextData(item),
                            color1 = loadingColor,
                            color2 = loadingShimmerColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the all-loading state: a placeholder title and three placeholder balls.
 */
@Preview
@Composable
fun PreviewStationCarouselLoading(){
    RayoTheme {
        StationCarousel(
            carouselTitle = LoadingState,
            items = listOf(
                LoadingState,
                LoadingState,
                LoadingState,
            ),
            onScrollStart = {},
        )
    }
}

/**
 * Renders three loaded stations with no image, to check the layout without image loading.
 */
@Preview
@Composable
fun PreviewStationCarousel(){
    RayoTheme {
        StationCarousel(
            carouselTitle = UiState.Data("Carousel 1"),
            items = listOf(
                UiState.Data(StationCarouselItemData(
                    onClick = {}, image = null, station = "Station 1", stationId = 1, isPlaying = false, isPremium = false)),
                UiState.Data(StationCarouselItemData(
                    onClick = {}, image = null, station = "Station 2", stationId = 2, isPlaying = false, isPremium = false)),
                UiState.Data(StationCarouselItemData(
                    onClick = {}, image = null, station = "Station 3", stationId = 3, isPlaying = false, isPremium = false)),
            ),
            onScrollStart = {},
        )
    }
}

/**
 * Renders the favourite row with three stations followed by the edit button.
 */
@Preview
@Composable
fun PreviewFavouriteStationCarousel(){
    RayoTheme {
        FavouriteStationCarousel(
            onEditClick = {},
            onScrollStart = {},
            items = listOf(
                UiState.Data(StationCarouselItemData(station = "Station 1", onClick = {}, image = null, stationId = 1, isPlaying = false, isPremium = false)),
                UiState.Data(StationCarouselItemData(station = "Station 2", onClick = {}, image = null, stationId = 2, isPlaying = false, isPremium = false)),
                UiState.Data(StationCarouselItemData(station = "Station 3", onClick = {}, image = null, stationId = 3, isPlaying = false, isPremium = false)),
            )
        )
    }
}

/**
 * Each ball and each item column is 80dp wide.
 */
private val IMAGE_SIZE = 80.dp

/**
 * Loading maps to loading and Data maps to Data. The Network arguments are positional, so
 * their order must follow its constructor.
 */
private fun mapToBallWithTextData(item: UiState<StationCarouselItemData>): UiState<ImageTextItem> {
    // Network receives station, onClick, image, isPlaying and isPremium in that order; stationId
    // is not passed on.
    return when (item) {
        is UiState.Data -> UiState.Data(
            Network(
                item.value.station,
                item.value.onClick,
                item.value.image,
                item.value.isPlaying,
                item.value.isPremium,
            )
        )
        is LoadingState -> LoadingState
    }
}

/**
 * One station of the carousel: its logo ball with the name under it, the playing overlay while it
 * plays and the premium crown. imageModifier sizes the ball around the shared IMAGE_SIZE.
 */
@Composable
private fun StationCarouselItem(itemData: StationCarouselItemData, imageModifier: Modifier) {
    // Fixing the column to IMAGE_SIZE makes each loaded item exactly 80dp wide, so items line up
    // with the 80dp placeholders they replace.
    Column(Modifier.width(IMAGE_SIZE)) {
        // The arguments are positional, so their order must match BallWithImage's parameter list.
        // The size is added to the caller's modifier, not substituted for it.
        BallWithImage(imageModifier.size(IMAGE_SIZE), itemData.image, itemData.station, itemData.isPremium, itemData.isPlaying, 2, 2, itemData.onClick)
    }
}
