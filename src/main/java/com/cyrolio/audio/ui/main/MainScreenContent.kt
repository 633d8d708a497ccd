/*
 * Lays out the main screen inside the scaffold padding as a full-size box with the theme
 * background. The box holds the navigation graph content, an optional snackbar at the bottom end
 * and the mini player at the bottom center. Several mutable states are read here during
 * composition. From the visibility and error flags the code picks the padding the mini player
 * needs. It exposes that padding to the navigation content through composition locals, along with
 * the modal sheet state, the navigation marker and the maxi player flag holder. Callbacks for the
 * mini player are remembered and rebuilt only when the view model or the modal sheet state holder
 * changes.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavHostController
import app.theme.AppTheme as AppTheme2
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.debug.StateToggleAction
import com.cyrolio.audio.ui.navigation.LocalNavGraphMarker
import com.cyrolio.audio.ui.navigation.NavGraphMarker
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.LocalModalSheetState
import com.cyrolio.design.component.ModalSheetState
import com.cyrolio.design.component.Snackbar
import shared.ComposeNodeSupport

class MainScreenContent(
    val viewModel: MainScreenViewModel,
    val modalSheetState: MutableState<ModalSheetState>,
    val playerVisibleState: MutableState<Boolean>,
    val hasMiniPlayerState: MutableState<Boolean>,
    val errorCodeState: MutableState<Int?>,
    val navigationState: MutableState<NavGraphMarker>,
    val uiState: MutableState<MaxiPlayerFlagHolder?>,
    val route: String,
    val navController: NavHostController,
    val snackbarHostState: SnackbarHostState,
    val contentState: MutableState<Boolean>,
    val snackbarState: MutableState<Snackbar?>,
    val isLoadingState: MutableState<Boolean>,
    val isErrorState: MutableState<Boolean>,
    val playbackState: MutableState<PlayerController.PlaybackState>,
    val bannerState: MutableState<MiniPlayerBanner>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override operator fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller has not already reported whether padding changed (its bits under 6 are
        // zero), the composer compares it itself and records 4 for changed or 2 for unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        // With padding unchanged and skipping allowed, the body is skipped and the previous output
        // kept.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The background comes before the padding, so it fills the area under the insets while
            // the children are laid out inside them.
            val modifier = Modifier.fillMaxSize().background(AppTheme2.colors.neutral0to1000).padding(padding)
            // Children default to the top-start corner, and the false stops the box from passing
            // its minimum constraints on to them.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setCompositeKeyHash = ComposeNodeSupport.updateMeasurePolicy(ComposeUiNode.Companion, composer, measurePolicy, composer, localMap)
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                ComposeNodeSupport.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            val boxScope: BoxScope = BoxScopeInstance
            // Worked cases: visible with no mini player and no error code gives miniPlayerPadding,
            // and mini player alone gives the banner-only padding; an error code is checked only
            // when the player is visible and hasMiniPlayer is false.
            val playerVisible = playerVisibleState.value
            // Content padding depends on which parts of the mini player are on screen
            val miniPlayerPaddingValues = if (!playerVisible && !hasMiniPlayerState.value) {
                noMiniPlayerPadding()
            } else if (playerVisibleState.value && hasMiniPlayerState.value) {
                // With both parts on screen, this uses the same error padding as the error-code
                // branch below.
                miniPlayerErrorPadding()
            } else if (hasMiniPlayerState.value) {
                miniPlayerBannerOnlyPadding()
            } else if (errorCodeState.value != null) {
                miniPlayerErrorPadding()
            } else {
                miniPlayerPadding()
            }
            // The navigation content below reads these four locals, so a new padding, sheet state,
            // marker or flag holder value reaches it without being passed as parameters.
            val providedValues = arrayOf(
                LocalMiniPlayerPadding provides miniPlayerPaddingValues,
                LocalModalSheetState provides modalSheetState.value,
                LocalNavGraphMarker provides navigationState.value,
                LocalMaxiPlayerFlagHolder provides uiState.value,
            )
            // The content lambda is remembered under a fixed key with tracking on, so the wrapper
            // stays the same across passes while its block is replaced by the newly built
            // MainNavGraphContent.
            CompositionLocalProvider(
                providedValues,
                rememberComposableLambda(-2120863422, true, MainNavGraphContent(route, navController, modalSheetState, snackbarHostState, contentState), composer, 54),
                composer,
                0x30
            )
            val snackbar = snackbarState.value
            // The replace group lets the snackbar appear and disappear without shifting the slots
            // of the calls after it.
            composer.startReplaceGroup(867126073)
            if (snackbar != null) {
                // The snackbar is anchored to the bottom-end corner of the box; because it comes
                // before the mini player, the mini player is drawn on top wherever the two
                // overlap.
                FeedbackSnackbar(with(boxScope) { Modifier.align(Alignment.BottomEnd) }, snackbar, playerVisibleState.value, false, null, composer, 0, 24)
            }
            composer.endReplaceGroup()
            val visible = playerVisibleState.value
            val isLoading = isLoadingState.value
            val isError = isErrorState.value
            val playback = playbackState.value
            val hasPlayer = hasMiniPlayerState.value
            val banner = bannerState.value
            val errorCode = errorCodeState.value
            // Each remembered callback sits in its own replace group with a distinct key, so their
            // remembered slots do not mix.
            composer.startReplaceGroup(867148954)
            val viewModelChanged = composer.changedInstance(viewModel)
            var playPauseAction = composer.rememberedValue()
            // This is rebuilt only when the view model instance changes; variant 0 here and
            // variant 1 below wrap the same view model.
            if (viewModelChanged || playPauseAction === Composer.Empty) {
                playPauseAction = PlaybackStates(viewModel, 0)
                composer.updateRememberedValue(playPauseAction)
            }
            val onPlayPause = playPauseAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(867151453)
            val viewModelChangedAgain = composer.changedInstance(viewModel)
            var volumeAction = composer.rememberedValue()
            if (viewModelChangedAgain || volumeAction === Composer.Empty) {
                volumeAction = PlaybackStates(viewModel, 1)
                composer.updateRememberedValue(volumeAction)
            }
            val onVolume = volumeAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(867153750)
            // This is keyed on the MutableState holder itself and not on its value, so a new sheet
            // state value does not rebuild the toggle.
            val sheetStateChanged = composer.changed(modalSheetState)
            var tracklistToggleAction = composer.rememberedValue()
            if (sheetStateChanged || tracklistToggleAction === Composer.Empty) {
                tracklistToggleAction = StateToggleAction(modalSheetState, 2)
                composer.updateRememberedValue(tracklistToggleAction)
            }
            val onTracklistToggle = tracklistToggleAction as () -> Unit
            composer.endReplaceGroup()
            // The changed mask shifts padding's change bits (under 0xE) left by 21 into bits 22 to
            // 24, the slot of the eighth argument, padding; for example, dirty 4 becomes 0x800000.
            MiniPlayer(
                visible,
                isLoading,
                isError,
                playback,
                hasPlayer,
                banner,
                errorCode,
                padding,
                onPlayPause,
                onVolume,
                onTracklistToggle,
                with(boxScope) { Modifier.align(Alignment.BottomCenter) },
                composer,
                (dirty shl 21) and 0x1c00000,
                0,
                0
            )
            // This closes the box node opened above, which contains every child placed since.
            composer.endNode()
        }
    }
}
