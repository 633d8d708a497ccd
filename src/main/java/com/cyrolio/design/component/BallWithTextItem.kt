package com.cyrolio.design.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.cyrolio.design.util.UiState
import app.theme.AppTheme as AppTheme2

// Item content of the station carousel: one ball with text per list entry.
internal fun ballWithTextItem(
    items: List<UiState>,
    ballColor: Color,
    textColor: Color
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    BallWithText(
        size = imageSize,
        space = AppTheme2.Dimens.ballTextSpacing,
        ballWithTextData = mapToBallWithTextData(items[index]),
        ballColor = ballColor,
        textColor = textColor,
        2,
        2
    )
}
