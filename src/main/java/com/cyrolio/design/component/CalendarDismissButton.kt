/*
 * Supplies a calendar dialog's cancel button as a composable lambda with no receiver. It draws a
 * SmallTextButton styled from the theme, and its click action is built from onDismiss and
 * dialogState and remembered across recompositions.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as AppTheme2
import app.resource.StringIds
import com.cyrolio.audio.ui.settings.CalendarDismissAction

class CalendarDismissButton(
    val isCompact: Boolean,
    val onDismiss: () -> Unit,
    val dialogState: MutableState<Boolean?>
): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val composer = p1!!
        // Runs the body unless the flags show nothing changed and the composer is skipping;
        // otherwise it falls through to skipToGroupEnd.
        if ((p2 and 3) != 2 || !composer.skipping) {
            // Bottom padding depends on isCompact, 0dp when compact and 22dp otherwise, while the
            // end padding is always 40dp.
            SmallTextButton(
                modifier = Modifier
                    .testTag("calendar_dialog_dismiss_button")
                    .padding(
                        bottom = (if (this@CalendarDismissButton.isCompact) 0 else 22).dp,
                        end = 40.dp
                    ),
                text = stringResource(StringIds.calendar_cancel_button),
                textStyle = AppTheme2.typography.button.textStyle,
                textColor = AppTheme2.colors.neutral1000to0,
                onClick = remember(this@CalendarDismissButton.onDismiss) {
                    // Keyed only on onDismiss, so a new dialogState instance that comes with the
                    // same onDismiss keeps the action built earlier.
                    CalendarDismissAction(
                        this@CalendarDismissButton.onDismiss,
                        this@CalendarDismissButton.dialogState,
                        2
                    )
                }
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
