/*
 * Builds a single registration step: a title and optional subtitle, radio options, a text input, a
 * date picker, terms, a continue button and a text button, plus an alert dialog. The public
 * RegistrationScreen reads the screen width, orientation and keyboard visibility. It wraps
 * everything in ContentWithTopAppBar, whose untitled zero-height bar keeps only back navigation,
 * and hands plain values to the second overload, which holds no state of its own besides
 * remembered focus and interaction objects. Each optional section is drawn only when its data is
 * non-null. The BringIntoViewRequester created in the outer function is attached to the bottom
 * group, so a keyboard opening scrolls the buttons back into view.
 */
package com.cyrolio.audio.ui.registration

import adaptive.isLandscape
import adaptive.isWideScreen
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.design.component.RadioButtonData
import com.cyrolio.design.component.TermsAndConditionData
import app.errors.DialogSpec
import kotlinx.coroutines.delay
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.CalendarSpinner
import com.cyrolio.design.component.Input
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RadioButtonColumn
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.component.RayoCalendar
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.TermsAndConditionsBox
import com.cyrolio.design.component.TestTags
import com.cyrolio.design.component.TextFieldOptions
import com.cyrolio.design.modifier.safeClickable

/**
 * The opt-in is needed for WindowInsets.isImeVisible, which is part of the experimental layout
 * API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RegistrationScreen(
    title: String,
    subtitle: String? = null,
    items: List<RadioButtonData>? = null,
    inputData: RegistrationInputData?    = null,
    calendarData: RegistrationCalendarData? = null,
    termsData: TermsAndConditionData?    = null,
    mainButtonData: RegistrationMainButtonData,
    textButtonData: RegistrationTextButtonData?   = null,
    navigateBack: () -> Unit,
    onAction: () -> Unit                 = {},
    dialogSpec: DialogSpec?              = null,
    inputTestTag: String,
    showCalendar: Boolean = false
) {
    val isWide       = LocalConfiguration.current.isWideScreen
    val isLandscape = LocalConfiguration.current.isLandscape
    // On wide screens content is centred; otherwise it is start-aligned. The same flag becomes
    // isCompact as its negation below.
    val alignment    = if (isWide) Alignment.CenterHorizontally else Alignment.Start

    val imeVisible = WindowInsets.isImeVisible
    // Remembered so the same requester survives recompositions; the inner overload attaches it to
    // the bottom column, and the effect below triggers it.
    val bivr = remember { BringIntoViewRequester() }
    // Once the keyboard has opened, scroll the content back into view.
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            // The effect restarts whenever imeVisible changes, so closing the keyboard within
            // these 100 ms cancels the pending scroll. The short wait lets the layout react to the
            // new keyboard insets before scrolling.
            delay(100)
            bivr.bringIntoView()
        }
    }
    // The top padding reported by the scaffold becomes topPadding. inputTestTag is passed on as
    // inputValue and ends up as the input's test tag. onAction is used only to dismiss alerts.
    ContentWithTopAppBar(
        topAppBar = { TopAppBar(title = "", isCentered = false, height = 0.dp, onNavigateBack = navigateBack) },
    ) { padding ->
        RegistrationScreen(
            isCompact = !isWide,
            showTopOffset = isLandscape,
            topPadding = padding.calculateTopPadding(),
            alertState = dialogSpec,
            onAlertDismiss = onAction,
            title = title,
            subtitle = subtitle,
            showCalendar = showCalendar,
            inputValue = inputTestTag,
            bringIntoViewRequester = bivr,
            horizontalAlignment = alignment,
            radioOptions = items,
            inputField = inputData,
            calendar = calendarData,
            textButton = textButtonData,
            termsState = termsData,
            continueButton = mainButtonData,
        )
    }
}

/**
 * Any exception thrown by requestFocus is caught, logged under the "RegistrationScreen" tag with
 * shouldReport = false, and swallowed, so the caller carries on without focus.
 */
internal fun requestFocusOrLog(requester: FocusRequester) {
    runCatching {
        requester.requestFocus()
    }.onFailure { throwable ->
        ErrorLogger.logError(
            tag = "RegistrationScreen",
            message = "requestFocus - failed",
            e = throwable,
            shouldReport = false
        )
    }
}

/**
 * Stateless overload: every value arrives as a parameter. BoxWithConstraints supplies maxHeight
 * for the landscape offset below.
 */
@Composable
fun RegistrationScreen(
    isCompact: Boolean,
    showTopOffset: Boolean,
    topPadding: Dp,
    alertState: DialogSpec?,
    onAlertDismiss: () -> Unit,
    title: String,
    subtitle: String? = null,
    showCalendar: Boolean,
    inputValue: String,
    bringIntoViewRequester: BringIntoViewRequester,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    radioOptions: List<RadioButtonData>? = null,
    inputField: RegistrationInputData? = null,
    calendar: RegistrationCalendarData? = null,
    textButton: RegistrationTextButtonData? = null,
    termsState: TermsAndConditionData? = null,
    continueButton: RegistrationMainButtonData,
) {
    BoxWithConstraints {
        val spacing = AppTheme.spacing
        val typography = AppTheme.typography

        // SpaceBetween pushes the content group to the top and the button group to the bottom when
        // everything fits. verticalScroll lets the column scroll when it does not. imePadding
        // comes before verticalScroll, so the scrollable area shrinks above the keyboard instead
        // of being covered by it.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.neutral0to1000)
                .fillMaxSize()
                .padding(
                    top = topPadding,
                )
                .padding(
                    horizontal = spacing.spacing24.orWideScreen(0.dp),
                )
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(
                    rememberScrollState(),
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = horizontalAlignment,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = horizontalAlignment,
            ) {
                // The offset is added only in landscape on a non-compact screen. It is a quarter
                // of the available height; for example, a maxHeight of 400dp gives a 100dp spacer.
                if (showTopOffset && !isCompact) {
                    val offset = this@BoxWithConstraints.maxHeight * 0.25f
                    Spacer(Modifier.height(offset))
                }

                Column(
                    modifier = Modifier.constrainWidthOnTablet(),
                ) {
                    Spacer(Modifier.height(spacing.spacing32))
                    RayoText(
                        text = title,
                        textStyle = typography.heading.textStyle,
                        color = AppTheme.colors.neutral1000to0,
                    )
                    if (subtitle != null) {
                        Spacer(Modifier.height(spacing.spacing8))
                        RayoText(
                            text = subtitle,
                            color = AppTheme.colors.neutral650to350,
                            textStyle = typography.body.textStyle,
                        )
                    }
                    Spacer(Modifier.height(spacing.spacing24))

                    // A non-null but empty list still adds the 24dp spacer after the radio column.
                    radioOptions?.let {
                        RadioButtonColumn(it)
                        Spacer(Modifier.height(spacing.spacing24))
                    }

                    inputField?.let {
                        // The requester is remembered inside the let block, so it is created when
                        // the input first appears and dropped when inputField becomes null.
                        val focusRequester = remember { FocusRequester() }
                        // The Unit key means focus is requested once each time the input block
                        // enters composition, not on later recompositions.
                        LaunchedEffect(Unit) {
                            // Runs once to focus the input when it first appears
                            focusRequester.requestFocus()
                        }
                        // The icon depends on both flags. With password support, passwordMode true
                        // shows visibleIcon and false shows hiddenIcon. Without support there is
                        // no icon, even when passwordMode is true.
                        val icon = when {
                            inputField.supportPasswordMode && inputField.passwordMode -> AppTheme.icons.visibleIcon
                            inputField.supportPasswordMode && !inputField.passwordMode -> AppTheme.icons.hiddenIcon
                            else -> null
                        }
                        // Masking follows passwordMode alone. So passwordMode without
                        // supportPasswordMode gives a masked field with no toggle icon.
                        val textFieldOption = if (inputField.passwordMode) TextFieldOptions.PASSWORD else TextFieldOptions.NORMAL
                        Input(
                            value = inputField.text,
                            onValueChange = inputField.onTextUpdated,
                            label = inputField.title,
                            testTag = inputValue,
                            enabled = inputField.textInputEnabled,
                            iconRes = icon,
                            onClick = inputField.showCalendarDialog,
                            onIconClick = inputField.passwordIconClicked,
                            options = textFieldOption,
                            focusRequester = focusRequester,
                        )
                    }
                }

                // The whole date section, including the info text, is skipped when calendar is
                // null.
                Column(modifier = Modifier) {
                    calendar?.let {
                        // The dialog calendar needs all three conditions: an input, that input in
                        // calendarMode, and showCalendar set.
                        if (inputField != null && inputField.calendarMode && showCalendar) {
                            RayoCalendar(
                                dateUpdated = { it?.let(calendar.onUpdate) },
                                dialogDismissed = inputField.calendarDialogDismissed,
                                selectedDate = calendar.date,
                                onCalendarDateConfirmation = { inputField.onCalendarDateConfirmation(it?.toString().orEmpty()) },
                            )
                        }
                        // The inline spinner depends only on showCalendar, so it appears whenever
                        // calendar data exists and the dialog mode is off, even with no input
                        // field.
                        if (!showCalendar) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                CalendarSpinner(
                                    selectedDate = calendar.date,
                                    minDate = calendar.minDate,
                                    maxDate = calendar.maxDate,
                                    dateUpdated = { it?.let(calendar.onUpdate) },
                                )
                            }
                        }
                        Spacer(Modifier.height(spacing.spacing8))
                        val birthInputInfoText = stringResource(StringRes.registration_birth_input_info)
                        // Because isError defaults to true in RegistrationCalendarData, this text
                        // uses the error colour unless a caller explicitly passes false.
                        RayoText(
                            text = birthInputInfoText,
                            textStyle = typography.label.textStyle,
                            color = if (calendar.isError) AppTheme.colors.error else AppTheme.colors.neutral1000to0,
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                    }
                }
            }

            (alertState as? DialogSpec.AlertDialog)?.let { model ->

                RayoAlertDialog(
                    title = stringResource(model.titleId),
                    text = stringResource(model.descriptionId),
                    confirmText = stringResource(StringRes.error_ok),
                    onConfirm = onAlertDismiss,
                )
            }
            (alertState as? DialogSpec.BasicAlertDialog)?.let { model ->
                RayoAlertDialog(
                    title = stringResource(model.titleId),
                    text = model.description,
                    confirmText = stringResource(StringRes.error_ok),
                    onConfirm = onAlertDismiss,
                )
            }

            // The bring-into-view requester is attached here, so bringIntoView scrolls until the
            // terms, continue button and text button are visible above the keyboard.
            Column(
                modifier = Modifier.constrainWidthOnTablet().bringIntoViewRequester(bringIntoViewRequester),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = horizontalAlignment,
            ) {
                // Terms are shown only when termsState is non-null, with the terms and privacy
                // URLs read from string resources.
                termsState?.let {
                    Spacer(Modifier.height(spacing.spacing24))
                    TermsAndConditionsBox(
                        it,
                        stringResource(StringRes.privacy_terms_and_conditions_url),
                        stringResource(StringRes.privacy_policy_url),
                    )
                }
                Spacer(Modifier.height(22.dp))
                // The fixed "continue_button" tag is the same on every registration step that uses
                // this screen. The enabled and loading state come straight from continueButton.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("continue_button"),
                    text = continueButton.text,
                    onClick = continueButton.action,
                    enabled = continueButton.enabled,
                    isLoading = continueButton.loading,
                )

                Spacer(Modifier.height(18.dp))

                // The text button is drawn as clickable text with no ripple, because indication is
                // null. Its test tag is built from its text, so two steps with the same text share
                // a tag.
                textButton?.let {
                    RayoText(
                        text = it.text,
                        color = AppTheme.colors.primary500to300,
                        textStyle = typography.action.textStyle,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .testTag(TestTags.registrationTextButtonOption(it.text))
                            .fillMaxWidth()
                            .safeClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = it.action,
                            )
                    )
                    // This extra 26dp gap appears only when a text button is shown; the 6dp spacer
                    // below always closes the group.
                    Spacer(Modifier.height(26.dp))
                }
                Spacer(Modifier.height(6.dp))
            }
        }

    }
}
