/*
 * Lazy-list item content that only adds vertical space of the theme's l dimension, to separate
 * items in a lazy list.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

internal val SpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(AppTheme.Dimens.l))
}
