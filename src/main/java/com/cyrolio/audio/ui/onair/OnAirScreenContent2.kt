/*
 * Draws the On Air screen: a scrolling station list in a Box, with a snackbar and up to three
 * bottom sheets (postcode, station splits, genre filter) layered over it when their inputs ask for
 * them. OnAirScreenContent2 takes every value and callback when it is built, and its invoke passes
 * them on to OnAirListContent and the sheets; GenreTagsSheet is the private genre sheet it opens.
 * Nothing here holds or changes state: user actions leave only through the callbacks, and an
 * overlay appears or goes only when the caller passes new flags or values.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.StringRes
import app.resource.StringIds
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.audio.ui.onboarding.PostcodeSheet
import com.cyrolio.audio.ui.onboarding.StationSplitsSheet
import com.cyrolio.design.component.BottomSheet
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.SmallTextButton
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.TagBoxPill
import com.cyrolio.design.component.TagData
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.domain.TrackedComponentName
import app.model.Station
import app.theme.AppTheme

/**
 * Every field is a read-only value fixed when the instance is built, so new screen state shows
 * only after the caller builds a new instance and invokes it again. headingHeight is the one
 * mutable holder; it is handed to the list content unchanged, so the list and the caller share the
 * same value.
 */
class OnAirScreenContent2(
    private val listState: LazyListState,
    private val stations: List<Station>,
    private val lockedStations: List<Station>,
    private val headingHeight: MutableState<Dp>,
    private val density: Density,
    private val playbackState: PlayerController.PlaybackState?,
    private val pillarStations: UiState<List<HeroStationSwitcherStation>>,
    private val nowPlayingInfo: UiState<HeroStationNowPlaying>,
    private val nowPlayingId: Int?,
    private val currentProgress: Float?,
    private val onSwipe: (HeroStationSwitcherStation) -> Unit,
    private val onItemClick: (HeroStationSwitcherStation) -> Unit,
    private val onPlayHeroStation: () -> Unit,
    private val onStopHeroStation: () -> Unit,
    private val updatedGenreTags: Set<*>,
    private val navigateToPremiumUpsell: () -> Unit,
    private val selectedGenreTags: Set<*>,
    private val onClearFilter: () -> Unit,
    private val playStation: (Station, TrackedComponentName) -> Unit,
    private val hasSelectedTags: Boolean,
    private val onEnterPostcodeDismissed: () -> Unit,
    private val snackbar: Snackbar?,
    private val showEnterPostcode: Boolean,
    private val onEnterPostcodeClicked: () -> Unit,
    private val stationWithSplit: Station?,
    private val showTagsModal: Boolean,
    private val selectedGenreTagsResults: Int,
    private val genreTags: UiState<*>,
    private val onTagClicked: (Int) -> Unit,
    private val updatePreferences: () -> Unit,
    private val isPlaying: Boolean,
    private val toggleTagsModal: () -> Unit,
    private val onStationSplitConfirmed: (Station.Split) -> Unit,
    private val onStationSplitDismissed: (Boolean) -> Unit,
) {
    // headerHeight is the only value given per call. It goes to the list as heroHeight and is also
    // one of the remember keys, so a new height rebuilds the list content. The overlays below read
    // constructor values only.
    @Composable
    operator fun invoke(headerHeight: Dp) {
        // Box stacks its children in order, so the snackbar and sheets, composed after the
        // LazyColumn, draw on top of the list. The snackbar's BottomCenter alignment is measured
        // against the whole Box.
        Box {
            // Scrolling is enabled only when stations or lockedStations has entries. The
            // content lambda is remembered on the listed keys, so any new value read inside it
            // must be added to those keys, or the list keeps the old lambda.
            LazyColumn(
                state = listState,
                contentPadding = LocalMiniPlayerPadding.current,
                userScrollEnabled = stations.isNotEmpty() || lockedStations.isNotEmpty(),
                modifier = Modifier
                    .background(AppTheme.colors.neutral0to1000)
                    .fillMaxSize()
                    .testTag("lazy_column"),
                content = remember(
                    stations,
                    lockedStations,
                    headingHeight,
                    density,
                    playbackState,
                    pillarStations,
                    nowPlayingInfo,
                    nowPlayingId,
                    currentProgress,
                    onSwipe,
                    onItemClick,
                    onPlayHeroStation,
                    onStopHeroStation,
                    headerHeight,
                    updatedGenreTags,
                    onClearFilter,
                    toggleTagsModal,
                    selectedGenreTags,
                    playStation,
                    hasSelectedTags,
                    navigateToPremiumUpsell,
                ) {
                    // stations feeds stations and lockedStations feeds shows.
                    // onSwipe is passed as onStationClick, and onItemClick is passed as
                    // onStationLongPress.
                    OnAirListContent(
                        stations = stations,
                        shows = lockedStations,
                        heroState = headingHeight,
                        density = density,
                        playbackState = playbackState,
                        heroTheme = pillarStations,
                        listTheme = nowPlayingInfo,
                        selectedId = nowPlayingId,
                        progress = currentProgress,
                        onStationClick = onSwipe,
                        onStationLongPress = onItemClick,
                        onSettingsClick = onPlayHeroStation,
                        onGenresClick = onStopHeroStation,
                        heroHeight = headerHeight,
                        genreIds = updatedGenreTags,
                        onClearGenres = toggleTagsModal,
                        selectedGenres = selectedGenreTags,
                        onGenreFilterClick = onClearFilter,
                        onItemEvent = playStation,
                        isBuffering = hasSelectedTags,
                        onRetry = navigateToPremiumUpsell,
                    )
                },
            )

            // A non-null snackbar stays composed; it sits higher while the mini player shows.
            snackbar?.let { snackbarVisuals ->
                FeedbackSnackbar(
                    snackbar = snackbarVisuals,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = isPlaying,
                )
            }

            // Submitting and dismissing both end in onEnterPostcodeDismissed.
            if (showEnterPostcode) {
                // Both callbacks are the same, so the caller cannot tell a confirm from a dismiss
                // here. The sheet leaves the screen only when the caller next passes
                // showEnterPostcode as false.
                PostcodeSheet(
                    onConfirm = onEnterPostcodeDismissed,
                    onDismiss = onEnterPostcodeDismissed,
                )
            }

            // The splits sheet shows whenever stationWithSplit is non-null; closing it without a
            // split reports no error.
            stationWithSplit?.let { station ->
                StationSplitsSheet(
                    station,
                    onEnterPostcode = onEnterPostcodeClicked,
                    onConfirm = onStationSplitConfirmed,
                    showCancel = true,
                    onDismiss = { onStationSplitDismissed(false) },
                )
            }

            // Dismissing the sheet calls toggleTagsModal, and the sheet goes only when
            // showTagsModal comes back false. onClearFilter is reached both from this sheet's
            // clear button and from the list's onGenreFilterClick, so a clear runs the same
            // callback from either place.
            if (showTagsModal) {
                // Done applies the picked genres, and clear drops them.
                GenreTagsSheet(
                    tags = genreTags,
                    resultCount = selectedGenreTagsResults,
                    onTagClicked = onTagClicked,
                    onDone = updatePreferences,
                    onClear = onClearFilter,
                    onDismiss = toggleTagsModal,
                )
            }
        }
    }
}

/**
 * The genre filter sheet: the genre tags as pills (picked ones highlighted), a button that applies
 * them with the number of matching stations, and a clear button.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun GenreTagsSheet(
    tags: UiState<*>,
    resultCount: Int,
    onTagClicked: (Int) -> Unit,
    onDone: () -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Only the dismiss request is tied to onDismiss. onDone and onClear do not close the sheet by
    // themselves, so it stays open until the caller hides it.
    BottomSheet(onDismissRequest = onDismiss) {
        // Content is inset by spacing24 on every side, with spacing16 between the title, the pill
        // rows and the button row.
        Column(
            modifier = Modifier.padding(AppTheme.spacing.spacing24),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16),
        ) {
            RayoText(
                text = stringResource(StringRes.preferences_bottom_sheet_genres_title),
                style = AppTheme.typography.heading.title,
                color = AppTheme.colors.neutral1000to0,
            )
            // FlowRow wraps the pills onto new rows with spacing8 between them. Tags are read from
            // the data of the UiState: if there is no data, or it is not a List, no pills show and
            // the sheet keeps only its title and buttons. Entries that are not TagData are
            // skipped. For example, data [TagData(id = 3), "x"] gives one pill, and tapping it
            // calls onTagClicked(3).
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing8),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing8),
            ) {
                (tags.getDataOrNull() as? List<*>).orEmpty().filterIsInstance<TagData>().forEach { tag ->
                    TagBoxPill(tag.name, tag.isHighlighted, false, TagData.TagType.PLUS_AND_CHECK) { onTagClicked(tag.id) }
                }
            }
            // The row spans the sheet width, and SpaceBetween pushes the clear button to the start
            // and the results button to the end, both centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SmallTextButton(stringResource(StringRes.clear_all_filters), onClear)
                // The label joins the localised text with resultCount in parentheses, so a count
                // of 12 shows as the text followed by "(12)". The count comes from the caller and
                // is not worked out from the tags here.
                PrimaryButton(text = "${stringResource(StringIds.show_results_button)} ($resultCount)", onClick = onDone)
            }
        }
    }
}
