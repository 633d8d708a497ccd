/*
 * Wraps one NavHostController in lambda properties, so screens can navigate without holding the
 * controller themselves. Each open* lambda passes an integer code to a navigation extension.
 * openSettings picks a destination from a string type. handleResult marks an entry already on the
 * back stack for refresh. The NavOptionsBuilder lambdas set options for going back to the start
 * destination and for onboarding navigation.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.cyrolio.audio.ui.navigation.ChangePreferencesRoute
import com.cyrolio.audio.ui.navigation.NavControllerEffectResult
import com.cyrolio.audio.ui.navigation.applyOnboardingOptions
import com.cyrolio.audio.ui.navigation.checkAndNavigate
import com.cyrolio.audio.ui.navigation.navigateToCollectionPage
import com.cyrolio.audio.ui.navigation.navigateToFavouriteStations
import com.cyrolio.audio.ui.navigation.navigateToOnAirEpisodePage
import com.cyrolio.audio.ui.navigation.navigateToOnDemandEpisodePage
import com.cyrolio.audio.ui.navigation.navigateToPodcastEpisodePage
import com.cyrolio.audio.ui.navigation.navigateToPodcastShowPage
import com.cyrolio.audio.ui.navigation.navigateToShowPage

/** Callbacks de navigation liés à un [NavHostController]. */
internal class NavigationCallbacks(private val navHostController: NavHostController) {

    /** Remonte jusqu'à la destination de départ du graphe, en mode single top. */
    val navigateToStartDestination: NavOptionsBuilder.() -> Unit = {
        navHostController.graph.startDestinationRoute?.let { startRoute ->
            popUpTo(startRoute) { saveState = true }
        }
        launchSingleTop = true
        restoreState = true
    }

    /**
     * Each lambda is built once per instance, so callers that keep this object get the same
     * function reference on every recomposition.
     */
    val openShowPage: (Int) -> Unit = { code ->
        navHostController.navigateToShowPage(code)
    }

    val openOnAirEpisodePage: (Int) -> Unit = { code ->
        navHostController.navigateToOnAirEpisodePage(code)
    }

    val openOnDemandEpisodePage: (Int) -> Unit = { code ->
        navHostController.navigateToOnDemandEpisodePage(code)
    }

    val openPodcastShowPage: (Int) -> Unit = { code ->
        navHostController.navigateToPodcastShowPage(code)
    }

    val openPodcastEpisodePage: (Int) -> Unit = { code ->
        navHostController.navigateToPodcastEpisodePage(code)
    }

    val openCollectionPage: (Int) -> Unit = { code ->
        navHostController.navigateToCollectionPage(code)
    }

    /**
     * Only the exact type "station" opens the favourite stations screen. Any other value is passed
     * as-is to ChangePreferencesRoute.createRoute. For example, "genre" becomes
     * ChangePreferencesRoute.createRoute("genre") and goes through checkAndNavigate.
     */
    val openSettings: (String) -> Unit = { type ->
        if (type == "station") {
            navHostController.navigateToFavouriteStations()
        } else {
            navHostController.checkAndNavigate(ChangePreferencesRoute.createRoute(type))
        }
    }

    /** Demande le rafraîchissement du contenu de l'entrée [route] de la pile, si elle existe. */
    val handleResult: (String) -> Unit = { route ->
        runCatching { navHostController.getBackStackEntry(route) }.getOrNull()
            ?.apply {
                // getBackStackEntry throws when the route is not on the back stack. runCatching
                // turns that into null, so an absent route is skipped without error.
                savedStateHandle["refreshContent"] = true
            }
    }

    /**
     * Intended as the body of a DisposableEffect. What happens on dispose is defined by
     * NavControllerEffectResult for this controller.
     */
    val navControllerEffect: DisposableEffectScope.() -> DisposableEffectResult = {
        NavControllerEffectResult(navHostController)
    }

    val onboardingNavOptions: NavOptionsBuilder.() -> Unit = {
        applyOnboardingOptions(navHostController)
    }

    /**
     * Applies the same onboarding options, plus single-top launch and state restore, so navigating
     * to the current top destination does not push a second copy.
     */
    val onboardingSingleTopNavOptions: NavOptionsBuilder.() -> Unit = {
        applyOnboardingOptions(navHostController)
        launchSingleTop = true
        restoreState = true
    }
}
