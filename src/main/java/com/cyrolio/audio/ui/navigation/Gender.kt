/*
 * Root route "gender", registered by the sign-up graph builder.
 */
package com.cyrolio.audio.ui.navigation

data object Gender : RootRoute("gender")
