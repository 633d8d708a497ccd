package com.cyrolio.audio.ui.settings.marketingpreferences

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.domain.NetworkChecker.NetworkStatus
import com.cyrolio.domain.NoNetworkStatus
import com.lorrefen.mobile_core.network.SourcepointClient
import cu.n_2
import gv.e_2
import io.ktor.client.plugins.api.c_2
import io.ktor.client.plugins.contentnegotiation.a_2
import io.ktor.client.plugins.logging.k_2

/**
 * Shared single-argument callback; [id] selects which callback body runs.
 */
class MarketingPreferenceCallbacks(private val id: Int) : (Any?) -> Any? {
    /**
     * Each id picks one fixed body, so changing a branch affects every instance built with that
     * id. Any id not listed returns Unit, and a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        // ignores an EmailMarketingPreference.Type
        0 -> Unit
        // ignores an EmailMarketingPreference.Type
        1 -> Unit
        // ignores an Int
        2 -> Unit
        3 -> {
            val builder = value as e_2
            builder.c = true
            builder.b = false
            builder.g = true
            Unit
        }
        4 -> {
            val status = value as NetworkStatus
            // delay in milliseconds before acting on the status
            if (status is NoNetworkStatus) 3000L else 0L
        }
        // ignores a CalendarSpinnerDate
        5 -> Unit
        // ignores a CalendarSpinnerDate
        6 -> Unit
        // ignores a CalendarSpinnerDate
        7 -> Unit
        // ignores an Int
        8 -> Unit
        // draws nothing on the LinearProgressIndicator's DrawScope
        9 -> Unit
        // A Polite live region has accessibility services announce changes without cutting off
        // speech already in progress.
        10 -> {
            (value as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
            Unit
        }
        11 -> {
            (value as GraphicsLayerScope).alpha = 0.99f
            Unit
        }
        // ignores a TextLayoutResult
        12 -> Unit
        // passes the Long through unchanged
        13 -> value as Long
        // ignores a TextLayoutResult
        14 -> Unit
        // ignores a TextLayoutResult
        15 -> Unit
        16 -> {
            (value as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
            Unit
        }
        17 -> {
            val scope = value as GraphicsLayerScope
            // Moves the layer up by 167 dp in pixels at the scope's density. At density 2.0 that
            // is -334 px.
            scope.translationY = -with(scope) { 167.dp.toPx() }
            Unit
        }
        // Halves the input, so 24f becomes 12f.
        18 -> (value as Float) * 0.5f
        // Wraps the raw Float as Dp with no density conversion.
        19 -> Dp(value as Float)
        20 -> com.lorrefen.cmplibrary.data.network.converter.b(value as e_2)
        21 -> com.lorrefen.mobile_core.network.a(value as e_2)
        22 -> com.lorrefen.mobile_core.network.b(value as e_2)
        23 -> SourcepointClient.e(value as a_2)
        24 -> SourcepointClient.d(value as k_2)
        25 -> com.lorrefen.mobile_core.network.a(value as c_2)
        26 -> (value as n_2).iterator()
        // Returns the input unchanged, including null.
        27 -> value
        // True only for null.
        28 -> value == null
        // ignores its receiver
        else -> Unit
    }
}
