/*
 * Fills lazy list content with one StationItem per station, then a single trailing Station entry,
 * all drawn with the same start and end colors. Because it implements Function1<LazyListScope,
 * Unit>, an instance can be passed where a lazy list content lambda is expected.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color

// Colors are held as their packed Color values
class StationCarouselRowContent(
    private val stations: List<StationCarouselItemData>,
    private val startColor: Long,
    private val endColor: Long,
    private val onStationClick: () -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(eachPieceInLitz: LazyListScope) = eachPieceInLitz.run {
        val list = stations

        // Each tile runs its own station's onClick, while the trailing entry runs onStationClick.
        items(list) { station ->
            StationItem(
                station = station,
                startColor = Color(startColor.toULong()),
                endColor = Color(endColor.toULong()),
                onClick = { station.onClick() },
            )
        }

        item {
            Station(
                startColor = Color(startColor.toULong()),
                endColor = Color(endColor.toULong()),
                onClick = onStationClick,
            )
        }
    }
}
