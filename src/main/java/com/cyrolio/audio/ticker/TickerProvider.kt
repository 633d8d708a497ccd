package com.cyrolio.audio.ticker

import kotlinx.coroutines.flow.Flow

/**
 * Ticks and ticker state are exposed through two separate getters.
 */
interface TickerProvider {
    val tickerFlow: Flow<Unit>

    val tickerState: Flow<Ticker.State>
}
