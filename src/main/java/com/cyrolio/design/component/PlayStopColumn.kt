/*
 * Stacks two PlayStopButton instances in a column, the first unselected and the second selected,
 * both enabled and given empty play and stop lambdas, so both states show side by side.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun PlayStopColumn() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        PlayStopButton(
            enabled = true,
            selected = false,
            playAction = {},
            stopAction = {}
        )
        PlayStopButton(
            enabled = true,
            selected = true,
            playAction = {},
            stopAction = {}
        )
    }
}
