/*
 * Resolves a string resource id and, when invoked inside an AnimatedVisibilityScope, draws it as
 * RayoText in the banner-title style.
 */
package com.cyrolio.design.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

class StringResourceTextContent(
    private val textRes: Int?
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {

        // textRes must be non-null here, because the !! throws NullPointerException on a null id
        // before anything is drawn.
        RayoText(
            stringResource(textRes!!),
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.banner.title
        )
    }
}
