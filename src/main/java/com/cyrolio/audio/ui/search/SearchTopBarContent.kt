/*
 * Draws the search screen's top area: a centered, titled app bar when statusBarPadded is false,
 * otherwise only an empty box sized by the status bar inset plus the theme padding.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.cyrolio.design.component.TopAppBar
import app.resource.StringIds
import app.theme.AppTheme

@Composable
fun SearchTopBarContent(
    elevationState: MutableState<Dp>,
    statusBarPadded: Boolean
) {
    if (!statusBarPadded) {
        // The bar height is read from elevationState, so writing that state recomposes the bar at
        // the new height; the dark styling applies whenever the theme is not light.
        TopAppBar(
            title = stringResource(StringIds.search_title),
            isCentered = true,
            isDarkBackground = !AppTheme.colors.isLight,
            height = elevationState.value,
            onNavigationClick = {},
        )
    } else {
        Box(
            Modifier
                .statusBarsPadding()
                .padding(
                    top = AppTheme.dimens.padding,
                )
        )
    }
}
