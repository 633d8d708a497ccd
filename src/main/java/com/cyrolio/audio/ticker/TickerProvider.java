package com.cyrolio.audio.ticker;

import kotlinx.coroutines.flow.j_2;

/**
 * Ticks and ticker state are exposed through two separate getters.
 */
public interface TickerProvider {
    j_2 getTickerFlow();

    j_2 getTickerState();
}
