/*
 * Sealed base type giving each navigation route its route string, as Login does.
 */
package com.cyrolio.audio.ui.navigation

sealed class NavRoute(val route: String)
{
}
