package com.cyrolio.audio.ui.episode

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import app.errors.DialogSpec
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.design.component.FollowShowButton
import com.cyrolio.design.component.SaveEpisodeButton
import com.cyrolio.design.component.TopAppBar

/**
 * Top bar of the episode and show pages (the composable the lowered EpisodeTopBarContent.java
 * stands for): the title, the back button, a title tap that scrolls to the top, and the save
 * button (the follow button with follow) unless the state is None or a dialog is showing. The
 * bar's height follows the scroll offset.
 */
@Composable
fun EpisodeTopBarContent(
    title: String?,
    dialogSpec: DialogSpec?,
    density: Density,
    onBackClick: () -> Unit,
    onScrollToTop: () -> Unit,
    scrollState: ScrollState,
    savedItemState: SavedItemState,
    boxScope: BoxScope,
    onActionClick: () -> Unit,
    follow: Boolean = false,
) {
    val height = with(density) { scrollState.value.toDp() }
    TopAppBar(
        title = title.orEmpty(),
        isCentered = dialogSpec is DialogSpec.AbstractDialog,
        height = height,
        onNavigateBack = onBackClick,
        actions = {
            if (savedItemState != SavedItemState.None && dialogSpec == null) {
                val fraction = (height.value / 100f).coerceIn(0f, 1f)
                with(boxScope) {
                    if (follow) FollowShowButton(savedItemState == SavedItemState.Saved, fraction, onActionClick)
                    else SaveEpisodeButton(savedItemState == SavedItemState.Saved, fraction, onActionClick)
                }
            }
        },
        onTitleClick = onScrollToTop,
    )
}
