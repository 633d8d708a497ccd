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
import com.cyrolio.design.component.RadioButtonData
import com.cyrolio.design.component.TermsAndConditionData
import app.errors.DialogSpec
import kotlinx.coroutines.delay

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
    isError: Boolean = false
) {
    val isWide       = isWideScreen(LocalConfiguration.current)
    val isLandscape = isLandscape(LocalConfiguration.current)
    val alignment    = if (isWide) Alignment.CenterHorizontally else Alignment.Start

    val imeVisible = WindowInsets.isImeVisible
    // Remembered so the same requester stays attached to the content across recompositions.
    val bivr = remember { BringIntoViewRequester() }
    // Once the keyboard has opened, scroll the content back into view.
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            // Gives the layout time to adjust to the keyboard before scrolling. If the keyboard
            // closes within 100 ms, the key change cancels this effect and the scroll never runs.
            delay(100)
            bivr.bringIntoView()
        }
    }
    ContentWithTopAppBar(
        titlePage = {
            AppBarTitleLambda(
                navigateBack = navigateBack
            )
        },
        content = {
            RegistrationBoxContent(
                alignment,
                dialogSpec,
                bivr,
                isWide,
                isLandscape,
                title,
                subtitle,
                items,
                inputData,
                inputTestTag,
                calendarData,
                isError,
                onAction,
                termsData,
                mainButtonData,
                textButtonData
            )
        }
    )
}

internal fun requestFocusOrLog(requester: FocusRequester) {
    // requestFocus throws when the requester is not attached to a focusable node; the failure is
    // logged and swallowed instead of crashing.
    runCatching {
        requester.requestFocus()
    }.onFailure { throwable ->
        ErrorLogger.logError(
            tag = "RegistrationScreen",
            message = "requestFocus - failed",
            throwable = throwable,
            false
        )
    }
}
