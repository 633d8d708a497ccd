/*
 * Chooses and renders the body of the main screen's modal bottom sheet from the current sheet
 * value. The constructor gathers the screen's view models, the sheet's coroutine scope and
 * SheetState, and many MutableState holders. invoke reads sheetValueState and handles three cases:
 * the maxi player, battery settings and email marketing. For each it reads the matching state
 * values and passes them, with remembered callback objects, to MaxiPlayer, BatterySettingsSheet or
 * EmailMarketingSheet. The state values are read during composition, so changing any of them
 * recomposes the shown sheet. Callbacks that move the sheet share coroutineScope, sheetState and
 * sheetValueState, so they act on the same sheet this class displays.
 */
package com.cyrolio.audio.ui.main

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.work.impl.utils.y_2
import battery.BatterySettingsSheet
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.debug.StateCallbackLambda
import com.cyrolio.audio.ui.foryou.ForYouSheetAction
import com.cyrolio.audio.ui.main.marketing.EmailMarketingSheet
import com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModel
import com.cyrolio.design.component.ModalSheetState
import com.cyrolio.design.component.Snackbar
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the main screen's modal bottom sheet; which sheet is shown depends on the
 * current [ModalSheetState].
 */
class MainScreenBottomSheetContent(
    val viewModel: MainScreenViewModel,
    val windowInsets: WindowInsets,
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val sheetValueState: MutableState<ModalSheetState>,
    val paddingValues: PaddingValues,
    val context: Context,
    val emailMarketingViewModel: EmailMarketingSheetViewModel,
    val maxiPlayerFlagState: MutableState<Boolean>,
    val maxiPlayerExtraFlagState: MutableState<Boolean>,
    val playbackStateState: MutableState<PlayerController.PlaybackState>,
    val currentItemState: MutableState<PlayerUiInfo?>,
    val sleepTimerState: MutableState<Int?>,
    val listState: MutableState<List<Any>>,
    val listFlagState: MutableState<Boolean>,
    val pendingActionState: MutableState<Any?>,
    val debugStateState: MutableState<Any?>,
    val batterySheetFlagState: MutableState<Boolean>,
    val rayoCheckedState: MutableState<Boolean>,
    val competitionsCheckedState: MutableState<Boolean>,
    val rayoPartnersCheckedState: MutableState<Boolean>,
    val forYouCheckedState: MutableState<Boolean>,
    val introStepState: MutableState<Boolean>,
    val snackbarState: MutableState<Snackbar?>
) {
    /**
     * As an operator invoke, an instance is called like a composable function from inside the
     * sheet's column content.
     */
    @Composable
    operator fun invoke(sheetColumn: ColumnScope) {
        // Reading sheetValueState.value here makes the chosen branch follow the sheet value. When
        // the value changes, the old branch leaves composition and every callback it remembered is
        // dropped, to be rebuilt the next time that branch is entered.
        when (sheetValueState.value) {
            ModalSheetState.MAXI_PLAYER -> {
                // Each .value read registers this composition as a reader, so an update to a
                // holder such as playbackStateState redraws the maxi player with the new value.
                val maxiPlayerFlag = maxiPlayerFlagState.value
                val maxiPlayerExtraFlag = maxiPlayerExtraFlagState.value
                val playbackState = playbackStateState.value
                val currentItem = currentItemState.value
                val sleepTimer = sleepTimerState.value
                // Callbacks are wrapped in remember keyed on viewModel, so MaxiPlayer receives the
                // same instances across recompositions and only gets new ones if a different view
                // model is passed in.
                val onMaxiPlayerEvent = remember(viewModel) { MaxiPlayerEventCallback(viewModel) }
                val list = listState.value
                val listFlag = listFlagState.value
                // MaxiPlayerActions is one class reused for several buttons. The trailing integer
                // is what tells the instances apart, as with 2 here and 6, 7 and 5 elsewhere, and
                // each instance is remembered in its own slot.
                val playPauseAction = remember(viewModel) { MaxiPlayerActions(viewModel, 2) }
                val skipNextAction = remember(viewModel) { MaxiPlayerActions(viewModel, 6) }
                val onSeekChangeCallback = remember(viewModel) { MainViewModelCallback(viewModel, 1) }
                val stopAction = remember(viewModel) { MaxiPlayerActions(viewModel, 7) }
                // The five sheet callbacks share pendingActionState, coroutineScope, sheetState
                // and sheetValueState and differ only in the trailing integer, 0 to 4. They are
                // keyed on the scope and sheet objects, so a new SheetState or scope yields fresh
                // callbacks bound to it, while pendingActionState is not a key.
                val onSheetDismissRequest = remember(coroutineScope, sheetState, sheetValueState) {
                    MainSheetStateCallback(pendingActionState, coroutineScope, sheetState, sheetValueState, 0)
                }
                val onSheetShowRequest = remember(coroutineScope, sheetState, sheetValueState) {
                    MainSheetStateCallback(pendingActionState, coroutineScope, sheetState, sheetValueState, 1)
                }
                val onSheetHideRequest = remember(coroutineScope, sheetState, sheetValueState) {
                    MainSheetStateCallback(pendingActionState, coroutineScope, sheetState, sheetValueState, 2)
                }
                val onSheetExpandRequest = remember(coroutineScope, sheetState, sheetValueState) {
                    MainSheetStateCallback(pendingActionState, coroutineScope, sheetState, sheetValueState, 3)
                }
                val onSheetPartialExpandRequest = remember(coroutineScope, sheetState, sheetValueState) {
                    MainSheetStateCallback(pendingActionState, coroutineScope, sheetState, sheetValueState, 4)
                }
                val onRunActionRequest = remember(coroutineScope, sheetState, sheetValueState) {
                    y_2(pendingActionState, coroutineScope, sheetState, sheetValueState, 3)
                }
                // SheetActionLambda takes no pending-action holder, only the scope, the sheet
                // state pair and selector 1.
                val onRunSheetActionRequest = remember(coroutineScope, sheetState, sheetValueState) {
                    SheetActionLambda(coroutineScope, sheetState, sheetValueState, 1)
                }
                val transcriptAction = remember(viewModel) { MaxiPlayerActions(viewModel, 5) }
                // remember with no keys builds this callback once, for as long as this branch
                // stays composed, bound to the debugStateState held at that time.
                val onDebugStateChange = remember { StateCallbackLambda(debugStateState, 3) }
                // tracklistTimestampsEnabled is read straight from the view model on each
                // recomposition rather than from a constructor MutableState.
                MaxiPlayer(
                    windowInsets = windowInsets,
                    maxiPlayerFlag = maxiPlayerFlag,
                    maxiPlayerExtraFlag = maxiPlayerExtraFlag,
                    playbackState = playbackState,
                    currentItem = currentItem,
                    sleepTimer = sleepTimer,
                    playPauseAction = playPauseAction,
                    skipNextAction = skipNextAction,
                    onSeekChangeCallback = onSeekChangeCallback,
                    stopAction = stopAction,
                    onSheetDismissRequest = onSheetDismissRequest,
                    onSheetShowRequest = onSheetShowRequest,
                    onSheetHideRequest = onSheetHideRequest,
                    onSheetExpandRequest = onSheetExpandRequest,
                    onSheetPartialExpandRequest = onSheetPartialExpandRequest,
                    onRunActionRequest = onRunActionRequest,
                    onMaxiPlayerEvent = onMaxiPlayerEvent,
                    onRunSheetActionRequest = onRunSheetActionRequest,
                    transcriptAction = transcriptAction,
                    items = list,
                    listFlag = listFlag,
                    tracklistTimestampsEnabled = viewModel.tracklistTimestampsEnabled,
                    onDebugStateChange = onDebugStateChange
                )
            }
            // In the battery settings branch, the run-action and deferred-action callbacks also
            // list viewModel as a remember key, and the deferred one lists context too, because
            // they capture these alongside the sheet objects.
            ModalSheetState.RVS_SETTINGS -> {
                val batterySheetFlag = batterySheetFlagState.value
                val onBatterySheetAction = remember(viewModel) { BatterySheetCallback(viewModel) }
                val onBatterySheetRunAction = remember(coroutineScope, sheetState, sheetValueState, viewModel) {
                    y_2(viewModel, coroutineScope, sheetState, sheetValueState, 4)
                }
                val onBatterySheetDeferredAction =
                    remember(coroutineScope, sheetState, sheetValueState, viewModel, context) {
                        DeferredCallAction(viewModel, context, coroutineScope, sheetState, sheetValueState, 0)
                    }
                // Arguments are positional, so their order must match BatterySettingsSheet's
                // parameter order.
                BatterySettingsSheet(
                    paddingValues,
                    batterySheetFlag,
                    onBatterySheetAction,
                    onBatterySheetRunAction,
                    onBatterySheetDeferredAction
                )
            }
            // Window insets are turned into padding on each recomposition here. The constructor's
            // paddingValues is used only by the battery sheet.
            ModalSheetState.EMAIL_MARKETING -> {
                val contentPadding = windowInsets.asPaddingValues()
                val rayoChecked = rayoCheckedState.value
                val competitionsChecked = competitionsCheckedState.value
                val rayoPartnersChecked = rayoPartnersCheckedState.value
                // The description expansion flags come from emailMarketingViewModel, while the
                // checkbox values come from the constructor's MutableState holders.
                val rayoDescriptionExpanded = emailMarketingViewModel.isRayoDescriptionExpanded
                val competitionsDescriptionExpanded = emailMarketingViewModel.isCompetitionsDescriptionExpanded
                val rayoPartnersDescriptionExpanded = emailMarketingViewModel.isRayoPartnersDescriptionExpanded
                val forYouChecked = forYouCheckedState.value
                val onRayoDescriptionClick = remember(emailMarketingViewModel) {
                    RayoDescriptionClickCallback(emailMarketingViewModel)
                }
                val onCompetitionsDescriptionClick = remember(emailMarketingViewModel) {
                    CompetitionsDescriptionClickCallback(emailMarketingViewModel)
                }
                val onRayoPartnersDescriptionClick = remember(emailMarketingViewModel) {
                    RayoPartnersDescriptionClickCallback(emailMarketingViewModel)
                }
                // The three checkbox toggles, like the description clicks above, depend only on
                // emailMarketingViewModel, so that is their sole remember key.
                val onRayoCheckboxToggle = remember(emailMarketingViewModel) {
                    RayoCheckboxToggleCallback(emailMarketingViewModel)
                }
                val onCompetitionsCheckboxToggle = remember(emailMarketingViewModel) {
                    CompetitionsCheckboxToggleCallback(emailMarketingViewModel)
                }
                val onRayoPartnersCheckboxToggle = remember(emailMarketingViewModel) {
                    RayoPartnersCheckboxToggleCallback(emailMarketingViewModel)
                }
                // The For You toggle is different: it is a ForYouSheetAction built from the main
                // view model and the sheet objects, so it is keyed on those instead of
                // emailMarketingViewModel.
                val onForYouCheckboxToggle = remember(coroutineScope, sheetState, sheetValueState, viewModel) {
                    ForYouSheetAction(viewModel, coroutineScope, sheetState, sheetValueState, 1)
                }
                val onConfirmOrIntroConfirm = remember(emailMarketingViewModel) {
                    ConfirmOrIntroConfirmCallback(emailMarketingViewModel)
                }
                // All eighteen arguments are positional and must follow EmailMarketingSheet's
                // parameter order. introStepState and snackbarState are read inline, so a change
                // to either also recomposes this sheet.
                EmailMarketingSheet(
                    contentPadding,
                    rayoChecked,
                    competitionsChecked,
                    rayoPartnersChecked,
                    rayoDescriptionExpanded,
                    competitionsDescriptionExpanded,
                    rayoPartnersDescriptionExpanded,
                    forYouChecked,
                    onRayoDescriptionClick,
                    onCompetitionsDescriptionClick,
                    onRayoPartnersDescriptionClick,
                    onRayoCheckboxToggle,
                    onCompetitionsCheckboxToggle,
                    onRayoPartnersCheckboxToggle,
                    onForYouCheckboxToggle,
                    onConfirmOrIntroConfirm,
                    introStepState.value,
                    snackbarState.value
                )
            }
            else -> {
            }
        }
    }
}
