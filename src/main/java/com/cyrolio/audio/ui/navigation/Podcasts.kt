/*
 * Podcasts bottom tab, using theme icons for its selected and unselected states.
 */
package com.cyrolio.audio.ui.navigation

import com.cyrolio.audio.R
import app.theme.AppTheme

data object Podcasts :
    BottomNavItem(
        R.string.bottom_nav_podcasts,
        AppTheme.icons.podcastsIconSelected,
        AppTheme.icons.podcastsIconUnselected,
        "podcasts"
    )
