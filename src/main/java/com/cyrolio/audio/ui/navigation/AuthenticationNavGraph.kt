package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.cyrolio.audio.ui.foryou.ForYouLambdas

/**
 * This nests a graph under the given route; entering it opens Login first.
 */
fun NavGraphBuilder.authenticationNavGraph(route: String) =
  navigation(startDestination = Login.route, route = route, builder = ForYouLambdas(21))
