package com.cyrolio.audio.ui.navigation

import com.cyrolio.audio.R
import app.theme.AppTheme as AppTheme2

/**
 * A data object, so there is one instance and equality is identity-based.
 */
data object Podcasts :
    BottomNavItem(
        R.string.bottom_nav_podcasts,
        AppTheme2.icons.podcastsIconSelected,
        AppTheme2.icons.podcastsIconUnselected,
        "podcasts"
    )
