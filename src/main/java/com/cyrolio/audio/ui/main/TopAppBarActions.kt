package com.cyrolio.audio.ui.main

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.cyrolio.audio.ui.foryou.castButtonFactory
import com.cyrolio.design.component.DynamicThemeAndroidView
import com.cyrolio.design.component.LabeledIconItem

/**
 * Actions de la **TopBar** du Maxi Player : une vue Android thémée puis le menu d'options.
 */
internal fun topAppBarActions(
    viewModel: MaxiPlayerViewModel,
    context: Context,
    itemsState: State<List<LabeledIconItem>>,
): @Composable RowScope.() -> Unit = {
    DynamicThemeAndroidView(factory = castButtonFactory)
    val items = itemsState.value
    val onItemSelected =
        remember(viewModel, context) {
            { item: LabeledIconItem -> viewModel.onMenuItemClicked(item, context); Unit }
        }
    MaxiPlayerOptionsMenu(items = items, onClick = onItemSelected)
}
