/*
 * Lays out a fixed sample grid of TagBoxPill components: three rows spaced 8dp apart, each
 * stretched to full width with its items spread by SpaceAround. Every row shows the same four
 * labels, each paired with a different TagType. The rows differ only in the two boolean arguments,
 * so each row shows one combination of them. All click handlers are empty lambdas.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val TagPillsContent2: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // First row: both boolean flags are false.
            TagBoxPill("Jazz", false, false, TagData.TagType.NO_ICON) {}
            TagBoxPill("Punk", false, false, TagData.TagType.FILTER) {}
            TagBoxPill("Rock", false, false, TagData.TagType.PLUS_AND_CHECK) {}
            TagBoxPill("Classical", false, false, TagData.TagType.HEART) {}
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Second row: only the first flag is true.
            TagBoxPill("Jazz", true, false, TagData.TagType.NO_ICON) {}
            TagBoxPill("Punk", true, false, TagData.TagType.FILTER) {}
            TagBoxPill("Rock", true, false, TagData.TagType.PLUS_AND_CHECK) {}
            TagBoxPill("Classical", true, false, TagData.TagType.HEART) {}
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Third row: both flags are true; no row sets only the second flag to true.
            TagBoxPill("Jazz", true, true, TagData.TagType.NO_ICON) {}
            TagBoxPill("Punk", true, true, TagData.TagType.FILTER) {}
            TagBoxPill("Rock", true, true, TagData.TagType.PLUS_AND_CHECK) {}
            TagBoxPill("Classical", true, true, TagData.TagType.HEART) {}
        }
    }
}
