/*
 * Holds composable lambdas given to the Maxi Player as slots. One draws a themed tracklist icon.
 * Two others supply window insets.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.cyrolio.audio.R

/** Slots composables du Maxi Player. */
internal object MaxiPlayerSlots {
    /**
     * Tint and content description come from AppTheme and string resources, so this lambda can
     * only run inside a composition.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AppTheme.icons.tracklist),
            contentDescription = stringResource(R.string.maxiplayer_tracklist_title),
            tint = AppTheme.colors.neutral1000to0,
        )
    }

    /**
     * Both inset lambdas return zero on all four sides, so emptyInsets and defaultInsets give the
     * same result.
     */
    val emptyInsets: @Composable () -> WindowInsets = {
        WindowInsets(0, 0, 0, 0)
    }

    val defaultInsets: @Composable () -> WindowInsets = {
        WindowInsets(0, 0, 0, 0)
    }
}
