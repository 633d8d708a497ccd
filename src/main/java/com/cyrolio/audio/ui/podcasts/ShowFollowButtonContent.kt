/*
 * Composable callable that draws an optional follow button inside a Box. The saved state, show
 * data and click handler are fixed when it is built, while alpha is passed on each call.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.design.component.FollowShowButton

class ShowFollowButtonContent(
    private val savedState: SavedItemState,
    private val showInfo: PodcastShowViewData?,
    private val onFollowClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        color: Color,
        alpha: Float,
    ) {
        Box(modifier = Modifier) {
            // If the state is None or no show is loaded, the Box stays empty; the first argument
            // is true only for Saved.
            if (savedState != SavedItemState.None && showInfo != null) {
                FollowShowButton(
                    savedState == SavedItemState.Saved,
                    alpha,
                    onFollowClick,
                )
            }
        }
    }
}
