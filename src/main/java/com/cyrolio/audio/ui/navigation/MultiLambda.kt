/*
 * Runs one of seven behaviours for a two-argument call, chosen by caseIndex, and casts the
 * captured nc and both arguments to the types that case needs. Cases 0 to 5 each return from their
 * own branch. Any other index falls through to the final key and value-list append. If the
 * arguments do not match the types the chosen case expects, the first cast fails with
 * ClassCastException, so callers must pair caseIndex with the right argument types.
 */
package com.cyrolio.audio.ui.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.c0_2
import com.cyrolio.design.component.NowPlayingBar
import com.cyrolio.design.component.StationProgress
import com.lorrefen.cmplibrary.SpConsentLibImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent

class MultiLambda(
     val nc: Any?,
     val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    // The middle argument is ignored.
    constructor(nc: Any?, ignored: Int, caseIndex: Int) : this(nc, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val id = p1 as Int
                val type = p2 as String
                val navController = this.nc as c0_2
                // Only the exact string "listenagain" opens the on-demand episode page, and every
                // other type opens the podcast episode page with the same id.
                if (type == "listenagain") {
                    navigateToOnDemandEpisodePage(navController, id)
                } else {
                    navigateToPodcastEpisodePage(navController, id)
                }
                return Unit
            }
            1 -> {
                // In this case and the next, the captured value is the composable's first
                // parameter and p1 supplies the Composer.
                NowPlayingBar(
                    this.nc as Modifier,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                return Unit
            }
            2 -> {
                StationProgress(
                    this.nc as Float?,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                return Unit
            }
            3 -> {
                return SpConsentLibImpl.b(
                    this.nc as SpConsentLibImpl,
                    p1 as Throwable,
                    p2 as Boolean,
                )
            }
            4 -> {
                val key = p1 as String
                val value = p2 as String
                // Content-Length is not copied as a header
                if (key != "Content-Length") {
                    (this.nc as okhttp3.n0_2.a_2).addHeader(key, value)
                }
                return Unit
            }
            5 -> {
                // Runs as one step of a fold over a context. p1 is the running count of matched
                // elements, and the returned value becomes the next step's count.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (this.nc as SafeCollector<*>).collectContext[key]
                if (key !== Job) {
                    // A non-Job element must be the very instance found under the same key in the
                    // collector's context. A mismatch drops the count to Int.MIN_VALUE, so a few
                    // later increments still leave it negative.
                    count = if (element !== collectElement) Int.MIN_VALUE else count + 1
                } else {
                    val collectJob = collectElement as Job?
                    val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When the collector's context has no Job, the Job element adds nothing to the
                    // count.
                    if (collectJob != null) {
                        count++
                    }
                }
                return count
            }
        }
        // Fallback for every caseIndex outside 0 to 5. p1 is a key and p2 holds all its values,
        // which are appended in one call.
        val key = p1 as String
        val values = p2 as List<String>
        (this.nc as qs.u0_2).i.appendAll(key, values)
        return Unit
    }
}
