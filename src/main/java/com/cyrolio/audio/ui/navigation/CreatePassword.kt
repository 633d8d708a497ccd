/*
 * Root route "create_password", registered by the sign-up graph builder.
 */
package com.cyrolio.audio.ui.navigation

data object CreatePassword : RootRoute("create_password")
