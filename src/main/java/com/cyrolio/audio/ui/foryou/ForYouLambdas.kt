/*
 * Holds shared callback values for the For You and navigation code: no-op handlers, card extra
 * lookups, a cast button factory, lazy-list selectors, the login graph, screen transitions and
 * deep-link patterns. Because they are defined once at top level, callers pass the same instance
 * each time instead of building a new lambda.
 */
package com.cyrolio.audio.ui.foryou

import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.mylibrary.shows.LibraryItem
import com.cyrolio.audio.ui.navigation.Login
import com.cyrolio.audio.ui.login.LoginScreen
import com.cyrolio.domain.AnalyticsEvent
import com.braze.models.cards.Card
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * This handler and the other Int, String, Boolean and AnalyticsEvent handlers below ignore their
 * argument and do nothing.
 */
internal val onShowImpression: (Int) -> Unit = {}

internal val onEpisodeImpression: (Int) -> Unit = {}

internal val onPodcastImpression: (Int) -> Unit = {}

internal val onShowArtClick: (Int) -> Unit = {}

internal val onEpisodeArtClick: (Int) -> Unit = {}

internal val onNetworkError: (String) -> Unit = {}

internal val onAnalyticsEvent: (AnalyticsEvent) -> Unit = {}

internal val onPodcastArtClick: (Int) -> Unit = {}

// Content cards that carry a "bauerid" extra point at app content.
internal val hasBauerId: (Card) -> Boolean = { !it.extras["bauerid"].isNullOrEmpty() }

/**
 * Returns the raw extra, so it is null when the key is missing but can be an empty string, which
 * hasBauerId rejects.
 */
internal val bauerIdOf: (Card) -> String? = { it.extras["bauerid"] }

internal val onLiveCheckedChange: (Boolean) -> Unit = {}

internal val onLiveNavigate: (String) -> Unit = {}

internal val onOnDemandCheckedChange: (Boolean) -> Unit = {}

internal val onOnDemandNavigate: (String) -> Unit = {}

internal val onPodcastCheckedChange: (Boolean) -> Unit = {}

internal val onPodcastNavigate: (String) -> Unit = {}

/**
 * With inclusive set, the popUpTo target is removed from the back stack as well as the entries
 * above it.
 */
internal val popUpToInclusive: PopUpToBuilder.() -> Unit = { inclusive = true }

/**
 * Draws nothing and leaves the canvas untouched.
 */
internal val emptyProgressDrawing: DrawScope.() -> Unit = {}

// The button keeps the plain context; only the cast setup uses the app theme.
internal val castButtonFactory: (Context) -> MediaRouteButton = { context ->
    val button = MediaRouteButton(context, null)
    CastButtonFactory.setUpMediaRouteButton(ContextThemeWrapper(context, R.style.Theme_Rayo), button)
    button
}

/**
 * Gives each lazy list item a key and a content type taken from the item itself.
 */
internal val libraryItemKey: (LibraryItem) -> Any = LibraryItem::itemKey

internal val libraryItemContentType: (LibraryItem) -> Any? = LibraryItem::itemContentType

/**
 * Registers only the login route, which renders LoginScreen with no arguments.
 */
internal val loginGraph: NavGraphBuilder.() -> Unit = {
    composable(
        route = Login.route,
        content = { LoginScreen() }
    )
}

internal val fadeInEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { fadeIn() }

/**
 * Entry starts half the container size away, for example 540 px off in a 1080 px wide container,
 * and slides in toward the End edge.
 */
internal val slideInEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(), initialOffset = { it / 2 }) }

internal val slideOutExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween()) }

/**
 * The For You and On Air links also require the view intent action; the other three match on the
 * URI pattern alone.
 */
internal val forYouDeepLink: NavDeepLinkDslBuilder.() -> Unit =
    { uriPattern = "rayo://foryou"; action = Intent.ACTION_VIEW }

internal val onAirDeepLink: NavDeepLinkDslBuilder.() -> Unit =
    { uriPattern = "rayo://onair"; action = Intent.ACTION_VIEW }

internal val onDemandDeepLink: NavDeepLinkDslBuilder.() -> Unit =
    { uriPattern = "rayo://ondemand" }

internal val podcastsDeepLink: NavDeepLinkDslBuilder.() -> Unit =
    { uriPattern = "rayo://podcasts" }

internal val searchDeepLink: NavDeepLinkDslBuilder.() -> Unit =
    { uriPattern = "rayo://search" }
