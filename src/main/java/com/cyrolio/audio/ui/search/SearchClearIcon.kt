/*
 * Draws a close icon in the search field's trailing slot while the query is non-empty, and its
 * click runs the clear callback through a remembered wrapper. With an empty query it emits
 * nothing, so the slot stays blank.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyrolio.audio.ui.favoritestations.FavouriteStationsCallback
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme as AppTheme2

class SearchClearIcon(
    val query: String,
    val onClear: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // With changed = 2 and a skipping composer, 2 and 3 equals 2, so the previous icon is kept
        // as it was.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (query.isNotEmpty()) {
                val icon = Icons.Default.Close
                val modifier = Modifier.size(AppTheme2.Dimens.medium)

                // The click callback is only recreated when the clear callback changes
                composer.startReplaceGroup(-282394069)
                // composer.changed compares onClear with the value stored at this slot on the last
                // pass. If it differs, or nothing is stored yet, a new wrapper replaces the old
                // one. Otherwise the stored instance is reused, so safeClickable keeps getting the
                // same click object.
                val clearChanged = composer.changed(onClear)
                var rememberedClick = composer.rememberedValue()
                if (clearChanged || rememberedClick === Composer.Empty) {
                    rememberedClick = FavouriteStationsCallback(onClear, 11)
                    composer.updateRememberedValue(rememberedClick)
                }
                // The remembered value comes back untyped and is cast to a no-argument function.
                // If the stored object does not implement () -> Unit, this cast throws at runtime.
                @Suppress("UNCHECKED_CAST")
                val clearClick = rememberedClick as () -> Unit
                composer.endReplaceGroup()

                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier =
                        modifier
                            .safeClickable(onClick = clearClick)
                            .testTag("close_icon"),
                    tint = AppTheme2.getColors(composer, AppTheme2.stable).neutral650to350,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
