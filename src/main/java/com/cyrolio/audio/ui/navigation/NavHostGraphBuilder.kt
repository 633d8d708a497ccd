/*
 * Runs one of two unrelated jobs behind a single Function1, chosen by id: id 0 registers five
 * composable routes with deep links on the NavGraphBuilder it is given and returns Unit, while
 * every other id passes the five stored values and the argument to com.braze.models.g_2.a and
 * returns its result. The stored values are untyped and cast only when invoke runs, so their
 * meaning depends on id, and a wrong type surfaces then as ClassCastException.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.cyrolio.audio.ui.episode.EpisodeActionButtons
import com.cyrolio.audio.ui.foryou.ForYouLambdas
import com.braze.enums.CardKey
import com.braze.storage.ICardStorageProvider

class NavHostGraphBuilder(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val id: Int,
) : Function1<Any?, Any?> {
    /**
     * Casts to generic function types check only the erased Function interface, so a lambda with
     * wrong parameter types fails later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val builder = p1 as NavGraphBuilder
            val onNavigate = second as Function1<Any?, Unit>
            val onBack = third as Function0<Unit>
            val hostState = fourth as androidx.compose.material3.s3_2
            val navigationState = first as NavHostState
            // Only the first route uses EpisodeActionButtons; the other four share
            // HostScreenContent and differ by the last number, which does not follow route order
            // (the fifth route passes 0).
            builder.composable(
                route = FirstHostRoute.route,
                deepLinks = listOf(navDeepLink(ForYouLambdas(25))),
                content = EpisodeActionButtons(navigationState, onNavigate, onBack, hostState),
            )
            // fifth is cast only after the first route is added, so a wrong fifth value throws
            // with the builder already partly filled.
            val navController = fifth as androidx.navigation.c0_2
            builder.composable(
                route = SecondHostRoute.route,
                deepLinks = listOf(navDeepLink(ForYouLambdas(26))),
                content = HostScreenContent(navController, navigationState, onNavigate, onBack, 1),
            )
            builder.composable(
                route = ThirdHostRoute.route,
                deepLinks = listOf(navDeepLink(ForYouLambdas(27))),
                content = HostScreenContent(navController, navigationState, onNavigate, onBack, 2),
            )
            builder.composable(
                route = FourthHostRoute.route,
                deepLinks = listOf(navDeepLink(ForYouLambdas(28))),
                content = HostScreenContent(navController, navigationState, onNavigate, onBack, 3),
            )
            builder.composable(
                route = FifthHostRoute.route,
                deepLinks = listOf(navDeepLink(ForYouLambdas(29))),
                content = HostScreenContent(navController, navigationState, onNavigate, onBack, 0),
            )
            Unit
        }
        else -> {
            val analytics = fourth as com.braze.analytics.c_2
            val callback = fifth as tw.a_2
            val keyProvider = first as CardKey.Provider
            val storageProvider = third as ICardStorageProvider
            // second is cast inline; this call's value is the result for any id but 0, negative
            // ids included.
            com.braze.models.g_2.a(keyProvider, second as com.braze.managers.m_2, storageProvider, analytics, callback, p1)
        }
    }
}
