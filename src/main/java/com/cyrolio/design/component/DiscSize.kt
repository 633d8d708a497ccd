package com.cyrolio.design.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class DiscSize(val size: Dp) {
    SMALL(72.dp),
    NORMAL(96.dp),
    LARGE(144.dp),
}
