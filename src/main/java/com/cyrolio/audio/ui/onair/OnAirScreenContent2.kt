package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.main.MiniPlayerPaddingLocal
import com.cyrolio.audio.ui.onboarding.PostcodeSheet
import com.cyrolio.audio.ui.onboarding.StationSplitsSheet
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.TagsBottomSheet
import com.cyrolio.design.util.UiState
import app.model.Station
import app.theme.AppTheme

/**
 * Holds every value and callback for the on-air screen. invoke draws the list with the snackbar
 * and sheets stacked over it.
 */
class OnAirScreenContent2(
    private val listState: LazyListState,
    private val selectedGenres: List<FilterGroup>,
    private val selectedStations: List<Show>,
    private val scrollState: w1_2,
    private val density: Density,
    private val playbackState: PlayerController.PlaybackState,
    private val genreTags: UiState<OnAirReducer.State.OnAirInfo>,
    private val stationTags: UiState<StationTagsUi?>,
    private val selectedId: Int?,
    private val progress: Float?,
    private val onEpisodeClick: (Episode) -> Unit,
    private val onStationClick: (Show) -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onGenresClick: () -> Unit,
    private val genreIds: Set<String>,
    private val onClearGenres: () -> Unit,
    private val selectedGenreIds: Set<String>,
    private val onGenreFilterClick: () -> Unit,
    private val onItemEvent: (OnAirItemEvent, Int) -> Unit,
    private val isBuffering: Boolean,
    private val onRetry: () -> Unit,
    private val snackbar: Snackbar?,
    private val showPostcodeSheet: Boolean,
    private val onPostcodeDismiss: () -> Unit,
    private val splitsInfo: Station?,
    private val showTagsSheet: Boolean,
    private val tagsSheetMode: Int,
    private val tagsSheetData: UiState<TagsUi>,
    private val onTagsChanged: (ListenerTag) -> Unit,
    private val onTagsDismiss: () -> Unit,
    private val isSnackbarVisible: Boolean,
    private val onSplitsDismiss: () -> Unit,
    private val onSplitsSelect: (ListenerTag) -> Unit,
    private val onSplitsConfirm: (ListenerTag?) -> Unit,
) {
    // headerHeight is passed on each call rather than held by the class, and it is one of the
    // remember keys below.
    @Composable
    operator fun invoke(headerHeight: Dp) {
        // Box draws its children in order, so the snackbar and any open sheet sit above the list.
        Box {
            // Scrolling is enabled only when selectedGenres or selectedStations has entries. The
            // content lambda is remembered on the listed keys, so any new value read inside it
            // must be added to those keys, or the list keeps the old lambda.
            LazyColumn(
                state = listState,
                contentPadding = MiniPlayerPaddingLocal.current,
                userScrollEnabled = selectedGenres.isNotEmpty() || selectedStations.isNotEmpty(),
                modifier = Modifier
                    .background(AppTheme.colors.neutral0to1000)
                    .fillMaxSize()
                    .testTag("lazy_column"),
                content = remember(
                    selectedGenres,
                    selectedStations,
                    scrollState,
                    density,
                    playbackState,
                    genreTags,
                    stationTags,
                    selectedId,
                    progress,
                    onEpisodeClick,
                    onStationClick,
                    onSettingsClick,
                    onGenresClick,
                    headerHeight,
                    genreIds,
                    onGenreFilterClick,
                    onClearGenres,
                    selectedGenreIds,
                    onItemEvent,
                    isBuffering,
                    onRetry,
                ) {
                    // selectedGenres feeds stations and selectedStations feeds shows.
                    // onEpisodeClick is passed as onStationClick, and onStationClick is passed as
                    // onStationLongPress.
                    OnAirListContent(
                        stations = selectedGenres,
                        shows = selectedStations,
                        heroState = scrollState,
                        density = density,
                        playbackState = playbackState,
                        heroTheme = genreTags,
                        listTheme = stationTags,
                        selectedId = selectedId,
                        progress = progress,
                        onStationClick = onEpisodeClick,
                        onStationLongPress = onStationClick,
                        onSettingsClick = onSettingsClick,
                        onGenresClick = onGenresClick,
                        heroHeight = headerHeight,
                        genreIds = genreIds,
                        onClearGenres = onClearGenres,
                        selectedGenres = selectedGenreIds,
                        onGenreFilterClick = onGenreFilterClick,
                        onItemEvent = onItemEvent,
                        isBuffering = isBuffering,
                        onRetry = onRetry,
                    )
                },
            )

            // A non-null snackbar stays composed, and isSnackbarVisible alone decides whether it
            // shows.
            snackbar?.let { snackbarVisuals ->
                FeedbackSnackbar(
                    snackbarData = snackbarVisuals,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = isSnackbarVisible,
                )
            }

            // Submitting and dismissing both end in onPostcodeDismiss.
            if (showPostcodeSheet) {
                PostcodeSheet(
                    onSubmit = onPostcodeDismiss,
                    onDismiss = onPostcodeDismiss,
                )
            }

            // The splits sheet shows whenever splitsInfo is non-null, and it is never shown as
            // loading here.
            splitsInfo?.let { station ->
                StationSplitsSheet(
                    info = station,
                    onDismiss = { onSplitsDismiss() },
                    onSelectOption = { onSplitsSelect(it) },
                    isLoading = false,
                    onConfirm = { onSplitsConfirm(it) },
                )
            }

            if (showTagsSheet) {
                // Done is only offered outside the default mode and once something is selected
                val isDone = tagsSheetMode != 0 &&
                        (selectedGenreIds.isNotEmpty() || genreIds.isNotEmpty())
                // The loading state follows isBuffering. Done applies the genre filter, and Skip
                // clears the genres.
                TagsBottomSheet(
                    data = tagsSheetData,
                    title = StringRes.preferences_bottom_sheet_genres_title,
                    mode = tagsSheetMode,
                    isLoading = isBuffering,
                    isDone = isDone,
                    onToggle = onTagsChanged,
                    onCloseSheet = onTagsDismiss,
                    onDone = onGenreFilterClick,
                    onSkip = onClearGenres,
                )
            }
        }
    }
}
