package com.cyrolio.audio.ui.navigation

import com.cyrolio.audio.R
import app.theme.AppTheme as AppTheme2

/**
 * A data object, so there is one instance and equality is identity-based.
 */
data object Search :
    BottomNavItem(
        R.string.bottom_nav_search,
        AppTheme2.icons.searchIconSelected,
        AppTheme2.icons.searchIconUnselected,
        "search"
    )
