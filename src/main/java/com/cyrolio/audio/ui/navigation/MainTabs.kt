package com.cyrolio.audio.ui.navigation

import app.resource.DrawableIds
import com.cyrolio.audio.R

/** The first tab of the bottom bar and the main graph's start. */
data object ForYouTab :
    BottomNavItem(R.string.bottom_nav_for_you, DrawableIds.ic_for_you_active, DrawableIds.ic_for_you, "for_you")

data object OnAirTab :
    BottomNavItem(R.string.bottom_nav_on_air, DrawableIds.ic_on_air_active, DrawableIds.ic_on_air, "on_air")

data object OnDemandTab :
    BottomNavItem(R.string.bottom_nav_on_demand, DrawableIds.ic_on_demand_active, DrawableIds.ic_on_demand, "on_demand")
