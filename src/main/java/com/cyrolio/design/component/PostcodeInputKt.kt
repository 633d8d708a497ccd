package com.cyrolio.design.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resource.StringIds
import app.theme.AppTheme

/**
 * App input field composable that allows the user to input their postcode.
 * Shows either the error message or a description below the field, followed by the privacy policy
 * text. The input field shows all characters in upper case and triggers change callbacks as the
 * user types.
 */
@Composable
fun PostcodeInput(
    postcode: String,
    onPostcodeInputChanged: (String) -> Unit,
    postcodeError: String?,
    onboarding: Boolean
) {
    Column {
        Input(
            value = postcode.uppercase(),
            onValueChange = { onPostcodeInputChanged(it) },
            label = stringResource(id = StringIds.postcode_label),
            isError = postcodeError != null,
            testTag = "postcode_input_field",
            options = TextFieldOptions.POSTCODE
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))
        // A non-null error replaces the description and also puts the field into its error state.
        if (postcodeError != null) {
            RayoText(
                text = postcodeError,
                color = AppTheme.colors.error,
                style = AppTheme.typography.miniInfo,
            )
        } else {
            // The description text differs during onboarding.
            RayoText(
                text = stringResource(
                    id = if (onboarding) StringIds.postcode_input_description_onboarding
                        else StringIds.postcode_input_description
                ),
                color = AppTheme.colors.neutral650to350,
                style = AppTheme.typography.miniInfo,
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing32))
        // The privacy policy text is always shown, whatever the error state.
        ClickablePrivacyPolicyText()
    }
}
