package com.cyrolio.design.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.AppTheme

// Content of an alert dialog's dismiss button.
fun dismissButtonContent(text: String, onClick: () -> Unit): @Composable () -> Unit = {
    SmallTextButton(
        text = text,
        onClick = onClick,
        modifier = Modifier
            .testTag("alert_dialog_dismiss_button")
            .padding(end = AppTheme.dimens.spacing20),
        style = AppTheme.typography.action.heading,
        color = AppTheme.colors.neutral1000to0,
    )
}
