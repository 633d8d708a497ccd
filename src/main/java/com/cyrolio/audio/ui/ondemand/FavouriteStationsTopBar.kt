package com.cyrolio.audio.ui.ondemand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.resource.StringIds
import com.cyrolio.design.component.TopAppBar

/**
 * The On Demand top bar (the Kotlin form of mode 1 of the lowered favoritestations.FavouriteStationsTopBar):
 * the On Demand title, centred while the screen asks for it; the bar turns opaque as the first
 * collection scrolls up under it, and a tap on the title scrolls back to the top.
 */
@Composable
internal fun FavouriteStationsTopBar(
    showTitleWhenAtTop: MutableState<Boolean>,
    scrollAmount: MutableState<Dp>,
    onTitleClick: () -> Unit,
) {
    TopAppBar(
        title = stringResource(StringIds.on_demand_title),
        isCentered = showTitleWhenAtTop.value,
        isDarkBackground = false,
        height = -scrollAmount.value,
        onNavigationClick = onTitleClick,
    )
}
