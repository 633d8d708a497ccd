/*
 * Renders the gender step of registration by feeding GenderViewModel's flows into the shared
 * RegistrationScreen layout, and logs a screen view. The radio buttons, the optional text field
 * and whether Continue is enabled all follow the view model's selected gender.
 */
package com.cyrolio.audio.ui.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.domain.TrackedScreen

@Composable
fun GenderScreen(
    model: GenderViewModel = hiltViewModel(),
    nextScreen: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    TrackScreen(TrackedScreen.REGISTER_GENDER_PAGE)

    val radioButtonData by model.radioButtons.collectAsStateWithLifecycle(initialValue = emptyList())
    val textData by model.otherGenderString.collectAsStateWithLifecycle(initialValue = null)
    // The text field is built only while the view model emits non-null text, which happens only
    // while the custom option is selected. Each edit goes back through updateOtherGenderString.
    val countryInputFieldData = textData?.let {
        RegistrationInputData(
            title = stringResource(StringRes.gender_input),
            text = it,
            onTextUpdated = model::updateOtherGenderString,
        )
    }
    // Continue stays disabled until the gender is something other than UnknownGender. The
    // rather-not-say action skips this check: it sets UnknownGender and then calls nextScreen
    // directly.
    val hasUserSelectedGender by model.hasUserSelectedGender.collectAsStateWithLifecycle(false)

    RegistrationScreen(
        title = stringResource(id = StringRes.registration_gender_title),
        subtitle = stringResource(StringRes.registration_gender_subtitle),
        items = radioButtonData,
        inputData = countryInputFieldData,
        mainButtonData = RegistrationMainButtonData(
            enabled = hasUserSelectedGender,
            text = stringResource(id = StringRes.continue_string),
            action = nextScreen
        ),
        textButtonData = RegistrationTextButtonData(
            text = stringResource(StringRes.gender_rather_not_say),
            action = {
                model.ratherNotSayGender()
                nextScreen()
            }
        ),
        navigateBack = onNavigateBack,
        inputTestTag = "gender_input_field"
    )
}
