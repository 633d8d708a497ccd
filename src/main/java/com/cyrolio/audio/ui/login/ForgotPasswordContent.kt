/*
 * Draws the forgot-password screen in one of two states: a confirmation view once the email has
 * been sent, or a form with the account email and a continue button. All inputs arrive as
 * immutable constructor values, and invoke reads them on each composition, so showing a different
 * state needs a new instance. The form places a title group at the top and the button group at the
 * bottom of a scrollable column. topPadding only affects the form state, where it is added to the
 * theme's 32 spacing above the content.
 */
package com.cyrolio.audio.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen
import app.theme.AppTheme
import com.cyrolio.audio.R
import com.cyrolio.design.component.EmailSent
import com.cyrolio.design.component.MenuItem
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText

/**
 * onContinueClick fires only from the form's button, and onBackClick only from the
 * sent-confirmation view.
 */
internal class ForgotPasswordContent(
    private val isEmailSent: Boolean,
    private val onBackClick: () -> Unit,
    private val isWide: Boolean,
    private val email: String,
    private val onContinueClick: () -> Unit,
    private val continueEnabled: Boolean,
) {
    @Composable
    operator fun invoke(topPadding: Dp) {
        // When true, the form is replaced completely, so neither the email row nor the continue
        // button is shown.
        if (isEmailSent) {
            // Fills the whole screen with its own background. The navigation-bar and keyboard
            // insets keep the back button clear of system bars and the on-screen keyboard.
            EmailSent(
                modifier = Modifier
                    .background(AppTheme.colors.neutral0to1000)
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxSize(),
                navigateBack = onBackClick,
                navigateBackButtonText = stringResource(R.string.back_to_login_button)
            )
        } else {
            // BottomCenter anchors the column at the bottom of the box, so when the column is
            // shorter than the box the free space opens above it.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.neutral0to1000)
                    .padding(
                        top = topPadding + AppTheme.dimensions.spacing32
                    )
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // orWideScreen gets 1f as its first argument, and 1f or 0.7f chosen by isWide as
                // its second. SpaceBetween pushes the two child columns to the top and bottom of
                // the resulting height. verticalScroll keeps the button reachable when imePadding
                // shrinks the space.
                Column(
                    modifier = Modifier
                        .fillMaxHeight(orWideScreen(1f, if (isWide) 1f else 0.7f))
                        .constrainWidthOnTablet()
                        .padding(horizontal = orWideScreen(AppTheme.dimensions.spacing24, 0.dp))
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title, explanation and email row are grouped so SpaceBetween treats them as
                    // one block held at the top.
                    Column {
                        // #############################################
                        // Title
                        // #############################################
                        RayoText(
                            text = stringResource(id = R.string.forgot_password),
                            color = AppTheme.colors.neutral1000to0,
                            style = AppTheme.textStyles.heading.h1
                        )
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing8))
                        RayoText(
                            text = stringResource(id = R.string.forgot_password_body),
                            color = AppTheme.colors.neutral650to350,
                            style = AppTheme.textStyles.body.regular
                        )
                        // Wider gap separating the explanatory text from the email row.
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing24))
                        // #############################################
                        // Email
                        // #############################################
                        MenuItem(
                            content = email,
                            subtitle = stringResource(id = R.string.account_email_label),
                            padding = 0.dp
                        )
                        // Gap under the email row that stays even when SpaceBetween has no extra
                        // room to distribute.
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing8))
                    }
                    // Separate child so SpaceBetween places the button at the bottom of the
                    // column.
                    Column {
                        // #############################################
                        // Continue
                        // #############################################
                        PrimaryButton(
                            modifier = Modifier
                                .testTag("continue_button")
                                .fillMaxWidth(),
                            onClick = onContinueClick,
                            text = stringResource(id = R.string.forgot_password_button),
                            enabled = continueEnabled
                        )
                        // Bottom margin keeps the button off the lower edge, also when scrolled to
                        // the end.
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing40))
                    }
                }
            }
        }
    }
}
