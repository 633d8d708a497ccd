/*
 * Show route pattern with a showId argument; createRoute fills it, for example showId=5.
 */
package com.cyrolio.audio.ui.navigation

data object Show : NestedRoute("show?showId={showId}") {
    fun createRoute(showId: Int) = "show?showId=$showId"
}
