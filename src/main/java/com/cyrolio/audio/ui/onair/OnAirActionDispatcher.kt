/*
 * Implements many small callbacks with one function class. The constructor stores up to three
 * untyped values plus a kind, and invoke casts them back to the types the chosen branch needs. The
 * kinds cover a hero-switcher selection with analytics, building marketing-preference rows,
 * applying a station split, two Braze user calls, mapping and routing Coil image states, and
 * bridging a finished Deferred into a Play services TaskCompletionSource. Each caller must pass
 * values of exactly the types its kind casts to, or invoke throws ClassCastException.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesComposables
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesItem
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.StationHeroSwitcher
import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import app.model.Station

// One function object shared by several call sites; `kind` selects which behaviour runs.
@Suppress("UNCHECKED_CAST")
class OnAirActionDispatcher(
    val firstHandler: Any?,
    val kind: Int,
    val secondHandler: Any?,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * This form fixes kind to 1, the marketing list builder, and carries the items in payload.
     */
    constructor(
        items: List<*>?,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
    ) : this(firstHandler, 1, secondHandler, items)

    override fun invoke(value: Any?): Any? {
        // Any kind outside 0 to 6 falls through to the Deferred bridge.
        return when (kind) {
            0 -> {
                invokeCaseAction0(value)
            }

            1 -> {
                invokeMarketingTypePicker(value)
            }

            2 -> {
                invokeMarketingSettingUpdate(value)
            }

            3 -> {
                invokeBrazeWhitelist(value)
            }

            4 -> {
                // The stored fields go to the Braze helper in the order shown, and value must be a
                // BrazeUser.
                UserJavascriptInterfaceBase.l(
                    firstHandler as String?,
                    secondHandler as Double?,
                    payload as Double?,
                    value as BrazeUser,
                )
            }

            5 -> {
                invokeImageSuccess(value)
            }

            6 -> {
                invokeAsyncImageState(value)
            }

            else -> {
                invokeDeferredResult(value)
            }
        }
    }

    /**
     * Choosing the station that is already selected does nothing. Otherwise scroll analytics fire
     * only when an earlier selection exists, so the first pick from -1 sends no event. For
     * example, with the state at 5 and station 7 chosen, the event is sent, the state becomes 7,
     * and the callback runs.
     */
    private fun invokeCaseAction0(value: Any?) {
        val switcher = value as HeroStationSwitcherStation
        val selectedStationId = payload as MutableIntState
        if (selectedStationId.intValue != switcher.station.id) {
            if (selectedStationId.intValue != -1) {
                val scrollAnalyticEvent = AnalyticsEvent(
                    Event.SCROLL,
                    listOf(
                        EventDimension.ComponentInteractionName(StationHeroSwitcher),
                    ),
                )
                (firstHandler as (AnalyticsEvent) -> Unit).invoke(scrollAnalyticEvent)
            }
            // The id is written before the callback runs, so anything that reads the state during
            // the callback already sees the new id.
            selectedStationId.intValue = switcher.station.id
            (secondHandler as (HeroStationSwitcherStation) -> Unit).invoke(switcher)
        }
    }

    private fun invokeMarketingTypePicker(value: Any?) {
        val content = value as LazyListScope

        // A null or empty list adds no rows at all, not even the trailing item.
        val items = payload as List<MarketingPreferencesViewModel.MarketingPreferenceData>?
        if (items.isNullOrEmpty()) return

        items.forEach { preferenceData ->
            val onTypePickerClick = firstHandler as (MarketingPreferencesViewModel.MarketingPreferenceData) -> Unit
            val onTypePickerToggle = secondHandler as (MarketingPreferencesViewModel.MarketingPreferenceData) -> Unit
            // Adds one lazy item per preference, in list order.
            content.item {
                MarketingPreferencesItem(
                    preferenceData = preferenceData,
                    onTypePickerClick = onTypePickerClick,
                    onTypePickerToggle = onTypePickerToggle,
                )
            }
        }

        // This trailing item is added after all preference rows.
        content.item(content = MarketingPreferencesComposables.lambda1)
    }

    /**
     * Runs the update with the stored station and the given split, then clears the state held in
     * payload to null.
     */
    private fun invokeMarketingSettingUpdate(value: Any?) {
        val setting = value as Station.Split
        val update = firstHandler as (Station, Station.Split) -> Unit
        update.invoke(secondHandler as Station, setting)
        (payload as MutableState<Any?>).value = null
    }

    /**
     * Reorders the stored fields into the argument order the Braze helper expects; value must be a
     * BrazeUser.
     */
    private fun invokeBrazeWhitelist(value: Any?): Any? {
        val whitelisted = payload as Int?
        val user = value as BrazeUser
        val whitelist = firstHandler as Int?
        val whitelistDay = secondHandler as Month?
        return UserJavascriptInterfaceBase.j(whitelist, whitelistDay, whitelisted, user)
    }

    /**
     * Substitutes painters into Coil states. Loading gets the placeholder, an Error from null
     * request data gets the fallback, and any other Error gets the error painter. A null matching
     * painter, or any other state, returns the state unchanged.
     */
    private fun invokeImageSuccess(value: Any?): AsyncImagePainter.State {
        val state = value as AsyncImagePainter.State
        val placeholder = firstHandler as Painter?
        val fallback = secondHandler as Painter?
        val error = payload as Painter?
        return when (state) {
            is AsyncImagePainter.State.Loading -> {
                if (placeholder != null) {
                    AsyncImagePainter.State.Loading(placeholder)
                } else {
                    state
                }
            }

            is AsyncImagePainter.State.Error -> {
                // Null request data means no image was asked for, so it takes the fallback rather
                // than the error painter.
                if (state.result.throwable is NullRequestDataException) {
                    if (fallback != null) {
                        state.copy(painter = fallback)
                    } else {
                        state
                    }
                } else if (error != null) {
                    state.copy(painter = error)
                } else {
                    state
                }
            }

            else -> {
                state
            }
        }
    }

    /**
     * Forwards each state to its optional listener; a null listener or an Empty state does
     * nothing.
     */
    private fun invokeAsyncImageState(value: Any?) {
        when (val state = value as AsyncImagePainter.State) {
            is AsyncImagePainter.State.Loading ->
                (firstHandler as ((AsyncImagePainter.State.Loading) -> Unit)?)?.invoke(state)
            is AsyncImagePainter.State.Success ->
                (secondHandler as ((AsyncImagePainter.State.Success) -> Unit)?)?.invoke(state)
            is AsyncImagePainter.State.Error ->
                (payload as ((AsyncImagePainter.State.Error) -> Unit)?)?.invoke(state)
            is AsyncImagePainter.State.Empty -> Unit
        }
    }

    /**
     * Given a CancellationException it only cancels the token. For any other value it copies the
     * finished Deferred's outcome into the task source.
     */
    private fun invokeDeferredResult(value: Any?) {
        if (value is CancellationException) {
            val cancelToken = firstHandler as CancellationTokenSource
            cancelToken.cancel()
            return
        }
        // getCompleted and getCompletionExceptionOrNull throw IllegalStateException while the
        // Deferred is still active, so this path must run only after completion.
        val deferred = secondHandler as Deferred<Any?>
        val exception = deferred.getCompletionExceptionOrNull()
        val completionSource = payload as TaskCompletionSource<Any?>
        if (exception == null) {
            completionSource.setResult(deferred.getCompleted())
        } else {
            // Task sources take only Exception, so a non-Exception Throwable is wrapped in
            // RuntimeExecutionException.
            completionSource.setException(exception as? Exception ?: RuntimeExecutionException(exception))
        }
    }
}
