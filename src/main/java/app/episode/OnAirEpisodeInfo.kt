package app.episode

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable

/**
 * The on-air tag (while live) and the episode's time text, wrapping as one row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OnAirEpisodeInfo(live: Boolean, durationText: String?) {
    FlowRow(content = OnAirTagContent(live, durationText))
}
