/*
 * Search bottom tab, using theme icons for its selected and unselected states.
 */
package com.cyrolio.audio.ui.navigation

import com.cyrolio.audio.R
import app.theme.AppTheme

data object Search :
    BottomNavItem(
        R.string.bottom_nav_search,
        AppTheme.icons.searchIconSelected,
        AppTheme.icons.searchIconUnselected,
        "search"
    )
