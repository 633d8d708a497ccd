/*
 * Sealed base class; each subclass object carries one navigation route string.
 */
package com.cyrolio.audio.ui.navigation

sealed class NestedRoute(val route: String)
