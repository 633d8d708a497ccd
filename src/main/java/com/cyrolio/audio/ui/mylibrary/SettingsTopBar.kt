package com.cyrolio.audio.ui.mylibrary

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import com.cyrolio.design.component.TopAppBar

/**
 * Settings-style top bar, written from the lowered SettingsTopBarContent.java: a centred title with
 * a back button; the scroll offset, in dp, is passed on as the bar's height.
 */
@Composable
fun SettingsTopBarContent(density: Density, onNavigateBack: () -> Unit, scrollState: ScrollState, title: String) {
    TopAppBar(
        title = title,
        isCentered = true,
        height = with(density) { scrollState.value.toDp() },
        onNavigateBack = onNavigateBack,
    )
}
