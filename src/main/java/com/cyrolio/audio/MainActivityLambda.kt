/*
 * Runs one of many small callbacks, chosen by the integer kind, over two captured values and one
 * argument. Each branch casts primary, secondary and p1 to the types it expects, so a caller must
 * pair each kind with matching values or the cast throws ClassCastException. Branches cover sheet
 * and navigation callbacks, layout placement, lazy list content, forwarding to user-attribute,
 * in-app message and consent helpers, HTTP header and channel handling, mutex unlocking, handler
 * cleanup and future completion. Every kind not listed, not only the next number, falls into the
 * final battery branch.
 */
package com.cyrolio.audio

import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.compose.LifecycleResumeEffectScope
import battery.BatteryViewModel
import battery.NoOpLifecycleEffect
import com.cyrolio.audio.ui.main.MaxiPlayerViewModel
import com.cyrolio.audio.ui.navigation.ForYouTab
import com.cyrolio.audio.ui.navigation.SelectedEvent
import com.cyrolio.audio.ui.search.setSearchOffset
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel
import com.cyrolio.domain.model.EmailMarketingPreference
import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.lorrefen.cmplibrary.SpConsentLibImpl
import com.lorrefen.cmplibrary.data.network.model.optimized.MessagesResp
import dispatch.HandlerHolder
import app.futures.CancellationHolder
import futures.FutureState
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.MutexImpl
import app.model.Station
import app.resetscreen.ResetScreenEffect

/**
 * Single-argument callback whose behaviour is selected by [kind], using the captured [primary] and [secondary] values.
 */
class MainActivityLambda(val kind: Int, val primary: Any?, val secondary: Any?) : Function1<Any?, Any?> {
    /**
     * The result is whatever the branch produces: a value such as an effect handle or effect
     * result, the forwarded call's result, or Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The consumer writes each new intent into the captured state, which the root content
            // later reads.
            val listener = NewIntentConsumer(secondary as MutableState<Intent?>)
            val activity = primary as MainActivity
            activity.addOnNewIntentListener(listener)
            // The handle is returned as the DisposableEffect result, so the listener is tied to
            // that effect's lifetime.
            NewIntentListenerHandle(activity, listener)
        }
        1 -> {
            // The callback fires only once the sheet has become hidden, and then always with
            // false.
            if (!(primary as androidx.compose.material3.SheetState).isVisible) (secondary as (Boolean) -> Unit).invoke(false)
            Unit
        }
        2 -> {
            // The event is stored before navigating, so UI reading the selection updates even if
            // navigation does nothing.
            val event = p1 as SelectedEvent
            (secondary as MutableState<SelectedEvent>).value = event
            val route = event.bottomNavItem.route
            (primary as androidx.navigation.NavController).navigate(route) { launchSingleTop = true }
            // After the single-top navigation, the For You route is checked again and navigated a
            // second time if the current destination still differs.
            if (route == ForYouTab.route) {
                if (primary.currentDestination?.route != ForYouTab.route) primary.navigate(ForYouTab.route)
            }
            Unit
        }
        3 -> (primary as MaxiPlayerViewModel).onMenuItemClicked(p1 as com.cyrolio.design.component.LabeledIconItem, secondary as android.content.Context)
        4 -> {
            if (!(primary as androidx.compose.material3.SheetState).isVisible) (secondary as () -> Unit).invoke()
            Unit
        }
        5 -> {
            val url = p1 as String
            val uri = android.net.Uri.parse(url)
            // Remote URIs open through the platform URI handler; any other URI is handed to the
            // nav controller as a deep link.
            if (com.braze.support.BrazeFileUtils.isRemoteUri(uri)) (primary as androidx.compose.ui.platform.UriHandler).openUri(uri.toString())
            else (secondary as androidx.navigation.NavController).navigate(uri)
        }
        6 -> (primary as (Station, Station.Split) -> Unit).invoke(secondary as Station, p1 as Station.Split)
        7 -> {
            // The offset is the negated window y. For example, a y of 120 px at density 2 gives
            // -60 dp.
            val offsetBasis = -(p1 as LayoutCoordinates).positionInWindow().y
            setSearchOffset(secondary as MutableState<Dp>, with(primary as Density) { offsetBasis.toDp() })
        }
        // The submit callback runs before the keyboard hides, and a missing keyboard controller is
        // skipped.
        8 -> {
            (primary as (String) -> Unit).invoke(p1 as String)
            (secondary as SoftwareKeyboardController?)?.hide()
        }
        9 -> {
            // The boolean is ignored: only the preference's type is passed on.
            p1 as Boolean
            (primary as (EmailMarketingPreference.Type) -> Unit).invoke((secondary as MarketingPreferencesViewModel.MarketingPreferenceData).type)
        }
        // After the choice is forwarded, the pending preference data is cleared.
        10 -> {
            (primary as (Boolean) -> Unit).invoke(p1 as Boolean)
            (secondary as MutableState<MarketingPreferencesViewModel.MarketingPreferenceData?>).value = null
            Unit
        }
        11 -> {
            val scope = p1 as Placeable.PlacementScope
            // Both placeables go at the origin, so they overlap exactly.
            with(scope) {
                (primary as Placeable).place(IntOffset.Zero)
                (secondary as Placeable).place(IntOffset.Zero)
            }
        }
        12 -> {
            p1 as KeyboardActionScope
            (primary as SoftwareKeyboardController?)?.hide()
            (secondary as () -> Unit).invoke()
        }
        13 -> {
            val scope = p1 as LazyListScope
            val items = primary as List<*>
            // One item is created per list element, and each item's content type is chosen by the
            // selector over the same list.
            scope.items(
                items.size,
                contentType = com.cyrolio.design.component.ShowCarouselContentType(com.cyrolio.design.component.ShowCarouselTypeSelector, items),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    com.cyrolio.design.component.ShowCarouselItemContent(items, secondary as (Any?, Any?) -> Unit)
                ) as (@Composable LazyItemScope.(Int) -> Unit)
            )
        }
        14 -> {
            val scope = p1 as LazyListScope
            // This adds exactly one lazy item, which renders the captured UI state.
            scope.item(
                content = composableLambdaInstance(
                    1363186071,
                    true,
                    com.cyrolio.design.component.LazyFlowRowItem(primary as com.cyrolio.design.util.UiState, secondary as (Any?) -> Unit)
                ) as (@Composable LazyItemScope.() -> Unit)
            )
        }
        // This branch and the four after it forward the captured values and the argument to a
        // static helper.
        15 -> UserJavascriptInterfaceBase.F(primary as String, secondary as Int?, p1 as BrazeUser)
        16 -> UserJavascriptInterfaceBase.v(primary as String, secondary as Array<String>, p1 as BrazeUser)
        17 -> SetCustomUserAttributeStep.a(primary as StepData, secondary, p1 as BrazeUser)
        18 -> BrazeInAppMessageManager.c0(primary as BrazeInAppMessageManager, secondary as String, p1 as IInAppMessage)
        19 -> SpConsentLibImpl.x(primary as SpConsentLibImpl, secondary as Int?, p1 as MessagesResp)
        20 -> {
            // An event is raised only when the completion carries a throwable; normal completion
            // does nothing.
            if ((p1 as Throwable?) != null) (primary as io.ktor.client.HttpClient).l.raise(io.ktor.client.utils.a_2.e, secondary as io.ktor.client.statement.c_2)
            Unit
        }
        21 -> {
            // The base headers are appended first and the content headers after them. appendAll
            // adds values rather than replacing them, so a name present in both keeps both values.
            p1 as HeadersBuilder
            p1.appendAll(primary as Headers)
            p1.appendAll((secondary as OutgoingContent).headers)
        }
        22 -> {
            // On failure both write channels are closed with the same cause; a null cause leaves
            // them open.
            val cause = p1 as Throwable?
            if (cause != null) {
                (primary as ByteWriteChannel).close(cause)
                (secondary as ByteWriteChannel).close(cause)
            }
            Unit
        }
        23 -> {
            // On failure both channels are cancelled with the cause; a null cause does nothing.
            val cause = p1 as Throwable?
            if (cause != null) {
                (primary as ByteChannel).cancel(cause)
                (secondary as ByteChannel).cancel(cause)
            }
            Unit
        }
        24 -> (primary as MutexImpl).unlock((secondary as kotlinx.coroutines.sync.c_2).b)
        // Removes the captured runnable from the holder's handler, so a posted callback that has
        // not run yet will not run.
        25 -> (primary as HandlerHolder).handler.removeCallbacks(secondary as Runnable)
        26 -> {
            val cause = p1 as Throwable?
            val holder = primary as FutureState
            // The future is completed according to how the Deferred finished.
            val future = holder.future
            // A null cause means success, so getCompleted returns the value without suspending.
            if (cause == null) future.set((secondary as Deferred<*>).getCompleted())
            else if (cause is CancellationException) future.set(CancellationHolder(cause))
            else if (future.setException(cause)) holder.failed = true
            Unit
        }
        27 -> ResetScreenEffect(p1 as LifecycleResumeEffectScope, primary as () -> Unit, secondary as MutableState<Boolean>)
        else -> {
            // The fallback branch for every unlisted kind re-checks power saving and battery
            // optimization, then returns an effect result with nothing to dispose.
            val viewModel = primary as BatteryViewModel
            val context = secondary as android.content.Context
            viewModel.checkIsPowerSavingEnabled(context)
            viewModel.checkHasBatteryOptimizationTurnedOn(context)
            NoOpLifecycleEffect()
        }
    }
}
