/*
 * Hands out small navigation configuration lambdas by id: ids 0 and 2 divide an Int by four, id 1
 * returns a fade-out transition, ids 5, 10, 13, 17 and 23 make an argument an Int, and the rest
 * set a deep-link uriPattern. Each id casts its argument to one expected type and throws
 * ClassCastException on anything else; ids outside 0 to 28 all fall to the else branch, the
 * settings preferences link.
 */
package com.cyrolio.audio.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

class NavRouteConfigurer(
    val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (id) {
        // Integer division truncates, so 1080 gives 270 and 3 gives 0.
        0 -> (p1 as Int) / 4
        1 -> {
            // The cast only checks the receiver; the scope is otherwise unused and fadeOut keeps
            // its default spec.
            p1 as AnimatedContentTransitionScope<*>
            fadeOut()
        }
        2 -> (p1 as Int) / 4
        3 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://" }
        // Each {name} is filled from the matching part of the incoming URI into the argument of
        // that name.
        4 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "https://hellorayo.co.uk/{stationSlug}/shows/{showSlug}/id-{episodeId}/play/" }
        // Typing the argument as IntType delivers the parsed placeholder as an Int rather than a
        // String.
        5 -> { (p1 as NavArgumentBuilder).type = NavType.IntType }
        6 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://station/{stationId}" }
        7 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://stations/{stationId}" }
        // Without a scheme the library matches both http and https; stationId is read from the
        // query, stationSlug from the path.
        8 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "hellorayo.co.uk/{stationSlug}/play/?stationId={stationId}" }
        9 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "hellorayo.co.uk/{stationSlug}/{splitName}/play/?stationId={stationId}" }
        10 -> { (p1 as NavArgumentBuilder).type = NavType.IntType }
        11 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://show/{showId}" }
        12 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://shows/{showId}" }
        13 -> { (p1 as NavArgumentBuilder).type = NavType.IntType }
        14 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://mylibrary" }
        15 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://podcast/{podcastShowId}" }
        16 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://podcasts/{podcastShowId}" }
        17 -> { (p1 as NavArgumentBuilder).type = NavType.IntType }
        // These four patterns cover the singular and plural spellings of podcast and episode, all
        // binding the same two arguments.
        18 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://podcast/{podcastShowId}/episode/{podcastEpisodeId}" }
        19 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://podcasts/{podcastShowId}/episode/{podcastEpisodeId}" }
        20 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://podcast/{podcastShowId}/episodes/{podcastEpisodeId}" }
        21 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://podcasts/{podcastShowId}/episodes/{podcastEpisodeId}" }
        22 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "hellorayo.co.uk/podcasts/{podcastSlug}/id-{podcastEpisodeId}/play/" }
        23 -> { (p1 as NavArgumentBuilder).type = NavType.IntType }
        24 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://collection/{collectionId}" }
        25 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://mylibrary/shows" }
        26 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://collections/{collectionId}" }
        27 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://settings" }
        28 -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://settings/account" }
        else -> { (p1 as NavDeepLinkDslBuilder).uriPattern = "rayo://settings/preferences" }
    }
}
