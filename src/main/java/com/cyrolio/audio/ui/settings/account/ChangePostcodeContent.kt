/*
 * Renders a stateless form for changing a postcode, with a postcode input near the top and a
 * submit button at the bottom. The caller owns every value and callback: typed text goes out
 * through onPostcodeChanged, and a button tap hides the soft keyboard before calling onSubmit.
 * Padding and height change with the inset and wide-layout flags.
 */
package com.cyrolio.audio.ui.settings.account

import adaptive.constrainWidthOnTablet
import adaptive.imePaddingMinusBottomNavBar
import adaptive.orWideScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.PostcodeInput
import com.cyrolio.design.component.PrimaryButton
import app.theme.AppTheme

/**
 * A null errorMessageRes shows the input with no error text, and buttonEnabled and isLoading go
 * straight to the button.
 */
@Composable
fun ChangePostcodeContent(
    topPadding: Dp,
    ignoreInsets: Boolean,
    isWideLayout: Boolean,
    onSubmit: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    buttonEnabled: Boolean,
    isLoading: Boolean,
    postcode: String,
    onPostcodeChanged: (String) -> Unit,
    errorMessageRes: Int?,
) {
    // The top padding is topPadding plus spacing32. When ignoreInsets is true, the mini-player
    // padding is replaced by zero. Bottom-center alignment keeps the form against the bottom edge.
    Box(
        modifier = Modifier
            .background(color = AppTheme.colors.neutral0to1000)
            .padding(top = topPadding + AppTheme.spacing.spacing32)
            .padding(if (ignoreInsets) PaddingValues(0.dp) else LocalMiniPlayerPadding.current)
            .navigationBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // On a narrow layout the height fraction handed to orWideScreen is 0.7f, so the form fills
        // 70% of the Box. SpaceBetween pins the input to the top of that area and the button to
        // the bottom.
        Column(
            modifier = Modifier
                .fillMaxHeight(
                    1f.orWideScreen(
                        if (isWideLayout)
                            1f
                        else
                            0.7f,
                    ),
                )
                .constrainWidthOnTablet()
                .padding(horizontal = AppTheme.spacing.spacing24.orWideScreen(0.dp)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The resource is resolved only when an id is present, so a null id never reaches
                // stringResource.
                val errorMessage = errorMessageRes?.let { stringResource(errorMessageRes) }
                PostcodeInput(
                    postcode,
                    onPostcodeChanged,
                    errorMessage,
                    false,
                )
            }

            PrimaryButton(
                text = stringResource(id = R.string.change_postcode_button),
                modifier = Modifier
                    .constrainWidthOnTablet()
                    .imePaddingMinusBottomNavBar()
                    .padding(horizontal = AppTheme.spacing.spacing24.orWideScreen(0.dp)),
                onClick = remember(onSubmit, keyboardController) {
                    {
                        // With a null controller the hide step is skipped and onSubmit still runs.
                        keyboardController?.hide()
                        onSubmit()
                    }
                },
                enabled = buttonEnabled,
                isLoading = isLoading,
            )
        }
    }
}
