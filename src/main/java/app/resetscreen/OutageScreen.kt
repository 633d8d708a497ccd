/*
 * Shows the outage screen: it records an analytics screen view, then renders the outage content
 * under a top app bar and passes it the bar's top padding.
 */
package app.resetscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.domain.TrackedScreen

@Composable
fun PlatformOutageScreen() {
    TrackScreen(TrackedScreen.OUTAGE_PAGE)
    Box {
        ContentWithTopAppBar(topAppBar = OutageTopAppBar, content = { OutageContent.content(it.calculateTopPadding()) })
    }
}
