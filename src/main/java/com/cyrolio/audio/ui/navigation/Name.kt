package com.cyrolio.audio.ui.navigation

/**
 * A sign-up graph destination whose screen gets the controller but not the completion callback.
 */
data object Name : RootRoute("name")
