/*
 * Draws the search field's leading icon. When clickable is true it shows a back arrow that runs
 * onClick; otherwise it shows a plain search glyph with no click handling. Both use the medium
 * size and the same neutral tint, and each sits in its own replace group so flipping clickable
 * swaps the icon.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme as AppTheme2

/**
 * onClick is attached only in the back-arrow case and is ignored when clickable is false.
 */
class SearchLeadingIcon(
    val clickable: Boolean,
    val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the flags mark the inputs unchanged (changed and 3 equals
        // 2) and the composer is skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (clickable) {
                composer.startReplaceGroup(-165900024)

                Icon(
                    painter = painterResource(id = AppTheme2.Icons.arrowBack),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(AppTheme2.Dimens.medium)
                            .safeClickable(onClick = onClick),
                    tint = AppTheme2.getColors(composer, AppTheme2.stable).neutral650to350,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-165287433)

                Icon(
                    painter = painterResource(id = AppTheme2.Icons.search),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(AppTheme2.Dimens.medium),
                    tint = AppTheme2.getColors(composer, AppTheme2.stable).neutral650to350,
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
