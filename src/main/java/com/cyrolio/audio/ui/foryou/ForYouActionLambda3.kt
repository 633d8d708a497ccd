/*
 * Runs one of six single-argument callbacks, chosen by caseIndex, and casts the four captured
 * fields to whatever that case needs. Case 0 reports a grid tap and then forwards the tap. Case 1
 * hides a bottom sheet and tells the view model how it was closed. Case 2 can switch off
 * subscription edit mode, case 3 places up to three children, and case 4 hands everything to e.
 * Any other index reads a channel into a buffer. The same field holds a different type in each
 * case, so the values passed in must match the casts for that caseIndex.
 */
package com.cyrolio.audio.ui.foryou

import androidx.compose.material3.SheetState
import androidx.compose.runtime.t1_2
import androidx.compose.runtime.w1_2
import androidx.compose.ui.layout.Placeable
import com.cyrolio.audio.ui.main.MainScreenAction
import com.cyrolio.audio.ui.main.MainScreenViewModel
import com.cyrolio.audio.ui.main.hideBottomSheet
import com.cyrolio.audio.ui.mylibrary.shows.EmptyLifecycleEffect
import com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsViewModel
import com.cyrolio.domain.TrackedEntityType
import com.lorrefen.cmplibrary.data.network.model.optimized.ConsentStatus
import com.lorrefen.cmplibrary.data.network.model.optimized.USNatConsentStatus
import com.lorrefen.cmplibrary.data.network.model.optimized.e
import com.lorrefen.cmplibrary.model.CampaignReq
import io.ktor.client.engine.okhttp.mapExceptions
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job

/**
 * Single-argument callbacks over four captured values, selected by [caseIndex].
 */
class ForYouActionLambda3(
    val holder: Any?,
    val owner: Any?,
    val state: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Sets up case 0, with the analytics callback in holder, the grid click callback in owner, the
     * section list in state and the grid itself in extra, matching the casts in invoke.
     */
    constructor(
        onTrackedAnalyticsEvent: Function1<Any?, Any?>,
        sections: List<*>,
        first: ForYouSection.CollectionGrid,
        onGridItemClick: Function1<Any?, Any?>,
    ) : this(onTrackedAnalyticsEvent, onGridItemClick, sections, first, 0)

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The tapped index may be null. The grid's position comes from indexOf on the
                // section list, so it is -1 when the grid is not in the list. The analytics event
                // is sent before the click callback gets the index.
                val gridIndex = p1 as Int?
                val event = gridCardTappedEvent(
                    gridIndex,
                    (state as List<*>).indexOf(extra as ForYouSection.CollectionGrid),
                    TrackedEntityType.COLLECTION
                )
                (holder as Function1<Any?, Any?>).invoke(event)
                (owner as Function1<Any?, Any?>).invoke(gridIndex)
                return Unit
            }
            1 -> {
                val closedReason = p1 as MainScreenViewModel.ClosedReason
                val viewModel = holder as MainScreenViewModel
                val mainScreenAction = MainScreenAction(viewModel, 3)
                // The sheet is hidden first, using the scope, sheet state and extra, with an
                // action built on the same view model.
                hideBottomSheet(
                    owner as CoroutineScope,
                    state as SheetState,
                    extra as w1_2<Any?>,
                    mainScreenAction
                )
                // Only SKIP and DISMISS lead to a view-model call.
                when (closedReason) {
                    MainScreenViewModel.ClosedReason.SKIP -> viewModel.onEmailMarketingSkipped()
                    MainScreenViewModel.ClosedReason.DISMISS -> viewModel.onEmailMarketingDismissed()
                }
                return Unit
            }
            2 -> {
                // Edit mode is turned off only when it is not DISABLED and both counts are zero.
                // For example, an enabled mode with counts 0 and 0 is disabled, while counts 0 and
                // 1 leave it on.
                if (((owner as w1_2<*>).value as MySubscriptionsViewModel.EditMode) != MySubscriptionsViewModel.EditMode.DISABLED &&
                    ((state as w1_2<*>).value as Number).toInt() == 0 &&
                    ((extra as w1_2<*>).value as Number).toInt() == 0
                ) {
                    (holder as MySubscriptionsViewModel).setEditModeEnabled(false)
                }
                // A fresh EmptyLifecycleEffect is returned whether or not edit mode changed.
                return EmptyLifecycleEffect()
            }
            3 -> {
                val scope = p1 as Placeable.PlacementScope
                // Every child is placed at y 0. The holder's placeable goes at x from extra's
                // intValue, the optional pair at its own Int offset, and the state's placeable, if
                // set, at the origin.
                with(scope) {
                    ((holder as Ref.ObjectRef<*>).element as Placeable).place((extra as t1_2).intValue, 0)

                    val pair = (owner as Ref.ObjectRef<*>).element as Pair<*, *>?
                    if (pair != null) {
                        (pair.first as Placeable).place((pair.second as Number).toInt(), 0)
                    }

                    val placeable = (state as Ref.ObjectRef<*>).element as Placeable?
                    placeable?.place(0, 0)
                }
                return Unit
            }
            4 -> {
                val builder = p1 as gv.z_2
                // The four captures and the builder from p1 are passed on unchanged, and e's
                // result is returned.
                return e(
                    holder as CampaignReq,
                    owner as ConsentStatus,
                    state as String,
                    extra as USNatConsentStatus,
                    builder
                )
            }
            else -> {
                // The number of bytes read is stored in holder's IntRef, including -1 when the
                // channel reports end of stream.
                val channel = owner as ReadableByteChannel
                val context = extra as CoroutineContext
                val buffer = p1 as ByteBuffer
                val read = try {
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    // Prefer the job's cancellation cause over the read failure
                    val cancellation = runCatching { context.job.getCancellationException() }.getOrNull()
                    // runCatching yields null when there is no Job or no cancellation exception
                    // can be read, and then the read failure itself is mapped with state.
                    throw mapExceptions(cancellation ?: cause, state as os.e_2)
                }
                (holder as Ref.IntRef).element = read
                return Unit
            }
        }
    }
}
