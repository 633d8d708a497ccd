/*
 * Draws the gender-change settings screen as a composable that takes a top padding. A list of
 * radio options, a free-text field shown only while the current gender is the "other" item, and an
 * optional error message sit at the top. An update button and a "rather not say" link sit at the
 * bottom. Every value and callback comes in through the constructor and the class changes none of
 * them, so what it shows depends only on those values. Typed text goes out through
 * onGenderChanged, and tapping update first hides the keyboard and then calls onUpdateClick.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.Input
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RadioButtonColumn
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable
import adaptive.constrainWidthOnTablet
import adaptive.imePaddingMinusBottomNavBar
import adaptive.orWideScreen
import app.model.Gender
import com.cyrolio.design.component.RadioButtonData
import app.model.OtherItem
import app.theme.AppTheme
import app.resetscreen.InputErrorMessage

class ChangeGenderContent(
    private val fullScreen: Boolean,
    private val expandedLayout: Boolean,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val genderOptions: List<RadioButtonData>,
    private val genderState: Gender,
    private val genderText: String?,
    private val error: InputErrorMessage?,
    private val onGenderChanged: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val onUpdateClick: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val isUpdateEnabled: Boolean,
    private val isUpdating: Boolean,
    private val onRatherNotSayClick: () -> Unit
) : @Composable (Dp) -> Unit {

    @Composable
    override fun invoke(topPadding: Dp) {
        // Full screen mode ignores the padding reserved by the main screen
        val mainContentModifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .padding(top = topPadding + AppTheme.spacing.topInset)
            .padding(if (fullScreen) PaddingValues(0.dp) else LocalMiniPlayerPadding.current)
            .navigationBarsPadding()
            .fillMaxSize()
        // BottomCenter alignment matters when the inner column is shorter than the Box: with a
        // height fraction below 1 (for example 0.7f when expandedLayout is false), the content
        // sits against the bottom edge, not the top.
        Box(
            modifier = mainContentModifier,
            contentAlignment = Alignment.BottomCenter
        ) {
            // The height fraction is 1f unless orWideScreen substitutes the
            // expandedLayout-dependent value, and the horizontal padding is contentGap unless it
            // substitutes 0.dp.
            val largeContentModifier = Modifier
                .fillMaxHeight(1f.orWideScreen(if (expandedLayout) 1f else 0.7f))
                .constrainWidthOnTablet()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppTheme.spacing.contentGap.orWideScreen(0.dp))
            // SpaceBetween pushes the options group to the top and the button group to the bottom
            // whenever the column has spare height.
            Column(
                modifier = largeContentModifier,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    RadioButtonColumn(genderOptions)
                    if (genderState is OtherItem) {
                        // Keyed on Unit, this runs once each time the branch enters composition,
                        // so focus moves to the field when the user switches to the other item,
                        // not on every recomposition. Effects run after the composition is
                        // applied, so by then focusRequester is already attached to the Input
                        // below.
                        LaunchedEffect(Unit) {
                            focusRequester.requestFocus()
                        }
                        Spacer(modifier = Modifier.height(AppTheme.spacing.contentGap))
                        // A null genderText shows as an empty field, and the field is styled as an
                        // error whenever any error is present.
                        Input(
                            value = genderText ?: "",
                            isError = error != null,
                            label = stringResource(StringRes.gender_input),
                            onValueChange = { onGenderChanged(it) },
                            testTag = "gender_input_field",
                            focusRequester = focusRequester
                        )
                    }
                    // This check sits outside the OtherItem branch, so an error message still
                    // appears when no text field is shown.
                    if (error != null) {
                        Spacer(modifier = Modifier.height(AppTheme.spacing.errorGap))
                        RayoText(
                            text = stringResource(error.stringResource),
                            color = AppTheme.colors.error,
                            style = AppTheme.typography.message.base
                        )
                    }
                }
                Spacer(modifier = Modifier.height(AppTheme.spacing.contentGap))
                // The bringIntoViewRequester is attached here so the caller can scroll the buttons
                // into view, and the IME padding lifts them above the keyboard.
                Column(
                    modifier = Modifier
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .imePaddingMinusBottomNavBar()
                ) {
                    // While isUpdating is true the button shows its loading state. Clicks still
                    // depend on enabled, which comes only from isUpdateEnabled.
                    PrimaryButton(
                        text = stringResource(StringRes.change_password_update_password_button),
                        modifier = Modifier
                            .testTag("update_button")
                            .fillMaxWidth(),
                        onClick = {
                            keyboardController?.hide()
                            onUpdateClick()
                        },
                        enabled = isUpdateEnabled,
                        isLoading = isUpdating
                    )
                    Spacer(modifier = Modifier.height(AppTheme.spacing.buttonGap))
                    RayoText(
                        text = stringResource(StringRes.gender_rather_not_say),
                        style = AppTheme.typography.action.base,
                        color = AppTheme.colors.primary500to300,
                        modifier = Modifier
                            .testTag("rather_not_say_text_button")
                            .fillMaxWidth()
                            .safeClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onRatherNotSayClick
                            ),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
