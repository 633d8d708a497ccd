/*
 * Route object for the login screen, registered under the route string "login".
 */
package com.cyrolio.audio.ui.navigation

data object Login : NavRoute("login")
