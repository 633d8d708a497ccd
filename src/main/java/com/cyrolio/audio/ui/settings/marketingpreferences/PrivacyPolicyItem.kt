/*
 * Defines a single shared lazy-list item that shows the tappable privacy policy text followed by
 * spacing.
 */
package com.cyrolio.audio.ui.settings.marketingpreferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import com.cyrolio.design.component.ClickablePrivacyPolicyText

/**
 * This is one value reused by every list, unlike the preference items, which are built per call.
 * Its spacing20 gap matches the gap after each preference row.
 */
val PrivacyPolicyItem: @Composable LazyItemScope.() -> Unit = {

    ClickablePrivacyPolicyText()
    Spacer(modifier = Modifier.height(AppTheme.spacing.spacing20))
}
