/*
 * Renders the account setting screen for changing gender. ChangeGenderScreen collects the view
 * model's flows with lifecycle awareness and passes the values, along with method references, to
 * ChangeGenderContent, which holds no state of its own. ChangeGenderContent builds the top app bar
 * and the body. It routes both the system back press and the top bar arrow to one navigate-back
 * callback. Whether the soft keyboard is visible decides whether the body is shown full screen,
 * and when the keyboard opens the content is brought into view.
 */
package com.cyrolio.audio.ui.settings.account

import com.cyrolio.design.component.Snackbar
import adaptive.isLandscape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.Gender
import app.resetscreen.InputErrorMessage
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.BackNavigationWithSnackbar
import com.cyrolio.audio.ui.analytics.TrackScreen
import androidx.compose.ui.res.stringResource
import com.cyrolio.design.component.TopAppBar
import app.model.UnknownGender
import com.cyrolio.audio.ui.main.MainBackHandler
import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.RadioButtonData
import com.cyrolio.domain.TrackedScreen
import kotlinx.coroutines.delay

/**
 * Collects the view model's state and hands it to ChangeGenderContent. The radioButtons and
 * shouldEnableButton flows are given explicit initial values, an empty list and false. Until they
 * emit, the content therefore shows no options and a disabled update button.
 */
@Composable
fun ChangeGenderScreen(
    onNavigateBack: (Snackbar?) -> Unit,
    model: ChangeGenderViewModel = hiltViewModel()
) {
    TrackScreen(screen = TrackedScreen.EDIT_GENDER_PAGE)

    // Nullable because no selection may exist yet. ChangeGenderContent maps null to UnknownGender
    // before passing it down.
    val newGender: Gender? by model.newGenderInput.collectAsStateWithLifecycle()
    val customGender : String? by model.customGenderInput.collectAsStateWithLifecycle()
    val errorMessage by model.updateErrorMessage.collectAsStateWithLifecycle()
    val radioButtons: List<RadioButtonData> by model.radioButtons.collectAsStateWithLifecycle(initialValue = listOf())
    val shouldEnableButton: Boolean by model.shouldEnableButton.collectAsStateWithLifecycle(initialValue = false)
    val isUpdating: Boolean by model.isLoading.collectAsStateWithLifecycle()

    BackNavigationWithSnackbar(model, onNavigateBack)

    ChangeGenderContent(
        newGender,
        customGender,
        model::updateCustomGender,
        model::onRatherNotSaySelected,
        radioButtons,
        errorMessage,
        isUpdating,
        shouldEnableButton,
        model::updateGender,
        model::onNavigateBackClicked
    )
}

/**
 * Stateless apart from remembered focus and bring-into-view requesters. The ExperimentalLayoutApi
 * opt-in is required by WindowInsets.isImeVisible.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChangeGenderContent(
    newGender: Gender?,
    customGender: String?,
    onCustomGenderUpdate: (String) -> Unit,
    onRatherNotSaySelected: () -> Unit,
    radioButtons: List<RadioButtonData>,
    errorMessage: InputErrorMessage?,
    isUpdating: Boolean,
    shouldEnableButton: Boolean,
    onUpdateGender: () -> Unit,
    onNavigateBack: () -> Unit,
) {

    val isLandscape = LocalConfiguration.current.isLandscape
    val keyboardController = LocalSoftwareKeyboardController.current
    // Despite its name this is a BringIntoViewRequester, not a scroll state. ChangeGenderContent
    // attaches it to the update buttons.
    val scrollState = remember { BringIntoViewRequester() }

    // Remembered so the same FocusRequester survives recomposition and stays attached to the same
    // field.
    val focusRequester = remember { FocusRequester() }

    // Read during composition, so a change in keyboard visibility recomposes this function and
    // restarts the effect below.
    val isKeyboardOpen = WindowInsets.isImeVisible
    // Ensures Edit Field is visible when the keyboard is opened
    LaunchedEffect(isKeyboardOpen) {
        if (isKeyboardOpen) {
            // The request is made 100 ms after the keyboard is reported visible, not in the same
            // frame. When the keyboard closes, the effect does nothing.
            delay(100)
            scrollState.bringIntoView()
        }
    }

    // The system back press and the top bar arrow both call onNavigateBack. The two paths
    // therefore go through the same view model action.
    MainBackHandler {
        onNavigateBack()
    }

    // The content lambda passes only the scaffold's top padding on. The call to
    // ChangeGenderContent with named arguments returns a function, which is then invoked with that
    // padding. A visible keyboard switches the body to full screen, and landscape switches it to
    // the expanded layout.
    ContentWithTopAppBar(
        topAppBar = {
            TopAppBar(
                title = stringResource(R.string.change_gender_title),
                isCentered = true,
                height = 0.dp,
                onNavigateBack = { onNavigateBack() },
            )
        },
        content = {
            ChangeGenderContent(
                fullScreen = isKeyboardOpen,
                expandedLayout = isLandscape,
                bringIntoViewRequester = scrollState,
                genderOptions = radioButtons,
                genderState = newGender ?: UnknownGender,
                genderText = customGender,
                error = errorMessage,
                onGenderChanged = onCustomGenderUpdate,
                focusRequester = focusRequester,
                onUpdateClick = onUpdateGender,
                keyboardController = keyboardController,
                isUpdateEnabled = shouldEnableButton,
                isUpdating = isUpdating,
                onRatherNotSayClick = onRatherNotSaySelected,
            )(it.calculateTopPadding())
        }
    )
}

/**
 * Builds four fixed options: woman, man, non-binary and custom. Woman is preselected and every
 * click action is a no-op.
 */
private fun genderList(): List<RadioButtonData> {
    return listOf(
        RadioButtonData(
            textId = R.string.gender_woman,
            selected = true,
            clickAction = {}
        ),
        RadioButtonData(
            textId = R.string.gender_man,
            selected = false,
            clickAction = {}
        ),
        RadioButtonData(
            textId = R.string.gender_non_binary,
            selected = false,
            clickAction = {}
        ),
        RadioButtonData(
            textId = R.string.gender_custom,
            selected = false,
            clickAction = {}
        )
    )
}
