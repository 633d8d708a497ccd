/*
 * Renders the registration step where the user enters a name, connecting the shared
 * RegistrationScreen to NameViewModel's name and validity flows. Text edits go to the view model.
 * The continue button is enabled from isNameCorrect and calls nextScreen. System back and the
 * screen's own back action share one handler.
 */
package com.cyrolio.audio.ui.registration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.domain.TrackedScreen

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NameScreen(
    model: NameViewModel = hiltViewModel(),
    nextScreen: () -> Unit,
) {
    TrackScreen(TrackedScreen.REGISTER_NAME_PAGE)
    val name = model.name.collectAsStateWithLifecycle()
    // isNameCorrect is a plain Flow with no current value, so false is used until its first mapped
    // value arrives, keeping continue disabled meanwhile.
    val isNameCorrect = model.isNameCorrect.collectAsStateWithLifecycle(false)

    // Reading IME visibility during composition means opening or closing the keyboard recomposes
    // and swaps which onBack lambda is used.
    val imeVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    // With the keyboard open, back only clears focus; otherwise it signs the user out
    val onBack: () -> Unit = if (imeVisible) {
        { focusManager.clearFocus() }
    } else {
        { model.navigateBack() }
    }

    BackHandler(onBack = { onBack() })

    RegistrationScreen(
        title = stringResource(StringRes.registration_name_title),
        inputData = RegistrationInputData(
            title = stringResource(StringRes.registration_name_input),
            text = name.value,
            onTextUpdated = model::updateName
        ),
        mainButtonData = RegistrationMainButtonData(
            isNameCorrect.value,
            stringResource(StringRes.continue_string),
            action = nextScreen
        ),
        navigateBack = onBack,
        inputTestTag = "name_input_field"
    )
}
