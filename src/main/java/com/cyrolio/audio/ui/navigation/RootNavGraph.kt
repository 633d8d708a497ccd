/*
 * Hosts the root navigation graph and drives it from the authentication status. Each route string
 * emitted by RootNavGraphViewModel triggers a navigation that clears the whole back stack. One
 * slide-direction rule serves both enter and exit transitions.
 */
package com.cyrolio.audio.ui.navigation

import android.content.Intent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@Composable
fun RootNavGraph(
    intent: Intent,
    modifier: Modifier = Modifier,
    model: RootNavGraphViewModel = hiltViewModel<RootNavGraphViewModel>(),
    navController: NavHostController = rememberNavController(),
) {
    // Starts as "authentication" so the first value matches the NavHost start destination.
    val navRoute by model.navRoute.collectAsStateWithLifecycle(initialValue = "authentication")
    // Navigate whenever the route derived from the authentication state changes
    LaunchedEffect(navRoute) {
        navController.navigate(navRoute) {
            // Popping from 0 inclusive empties the back stack, so Back cannot return to an earlier
            // auth step.
            popUpTo(0) {
                inclusive = true
            }
        }
    }
    NavHost(
        navController = navController,
        startDestination = "authentication",
        enterTransition = {
            slideIntoContainer(defaultEnterTransition())
        },
        exitTransition = {
            slideOutOfContainer(defaultEnterTransition())
        },
        modifier = modifier,
        route = "root"
    ) {
        authentication()
        onBoarding()
        login()
        registration()
        password()
        mainGraph(intent)
    }
}

/**
 * Slides toward End when entering login or going from forgot_password to password; e.g. password
 * to registration slides Start.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.defaultEnterTransition() = when {
    targetState.destination.route == Login.route -> AnimatedContentTransitionScope.SlideDirection.End
    targetState.destination.route == "password"
            && initialState.destination.route == "forgot_password"     -> AnimatedContentTransitionScope.SlideDirection.End
    else -> AnimatedContentTransitionScope.SlideDirection.Start
}
