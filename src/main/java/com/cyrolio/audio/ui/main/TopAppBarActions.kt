package com.cyrolio.audio.ui.main

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.cyrolio.design.component.DynamicThemeAndroidView

/**
 * Actions de la **TopBar** du Maxi Player : une vue Android thémée puis le menu d'options.
 */
internal fun topAppBarActions(
    viewModel: MaxiPlayerViewModel,
    context: Context,
    itemsState: State<List<MenuEntry>>,
): @Composable RowScope.() -> Unit = {
    val maxiPlayerMenuView = remember { { _: View -> } }
    DynamicThemeAndroidView(onViewCreated = maxiPlayerMenuView)
    val items = itemsState.value
    val onItemSelected =
        remember(viewModel, context) {
            { _: MenuEntry -> }
        }
    MaxiPlayerOptionsMenu(items = items, onItemSelected = onItemSelected)
}
