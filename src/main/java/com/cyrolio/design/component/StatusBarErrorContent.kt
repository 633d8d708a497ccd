/*
 * Picks what a screen shows from a dialog spec. An AbstractDialog replaces the screen with a full
 * error screen wired to onRetry. Any other spec keeps the screen visible. AlertDialog2 and
 * BasicAlertDialog also show an alert whose single OK button calls onConfirm. The padding value is
 * passed both to the error screen and to the content lambda.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.errors.DialogSpec
import app.errors.ErrorScreen
import app.resource.StringIds

class StatusBarErrorContent(val state: DialogSpec, val padding: Dp, val onRetry : () -> Unit, val content : @Composable (Dp) -> Unit, val onConfirm : () -> Unit)  :
    @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Consuming the status-bar insets here stops descendants that read window insets from
        // padding for the status bar again.
        Box(
            modifier = Modifier.consumeWindowInsets(WindowInsets.statusBars),
        ) {
            when (state) {
                is DialogSpec.AbstractDialog -> {
                    ErrorScreen(
                        dialog = state,
                        padding = padding,
                        onRetry = onRetry,
                    )
                }

                else -> {
                    // Content is composed first for every spec that is not an AbstractDialog, so
                    // any alert is emitted after it. All other specs show only the content.
                    content(padding)
                    when (state) {
                        is DialogSpec.AlertDialog2 -> {
                            // The description is resolved from a string resource id.
                            RayoAlertDialog(
                                title = stringResource(state.titleId),
                                description = stringResource(state.descriptionId),
                                positiveButtonLabel = stringResource(StringIds.error_ok),
                                onPositiveButtonClick = onConfirm,
                            )
                        }

                        is DialogSpec.BasicAlertDialog -> {
                            // Here the description is already text and is used as is.
                            RayoAlertDialog(
                                title = stringResource(state.titleId),
                                description = state.description,
                                positiveButtonLabel = stringResource(StringIds.error_ok),
                                onPositiveButtonClick = onConfirm,
                            )
                        }

                        else -> null

                    }
                }
            }
        }
    }
}
