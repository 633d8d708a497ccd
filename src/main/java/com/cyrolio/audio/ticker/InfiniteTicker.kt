/*
 * Provides a tick stream that fires every interval, ten seconds by default, with a state flow that
 * emits INITIALIZED once and then completes.
 */
package com.cyrolio.audio.ticker

import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class InfiniteTicker(
  private val interval: Duration = 10.seconds,
) : TickerProvider, DefaultLifecycleObserver {

  private val state = flowOf(Ticker.State.INITIALIZED)

  /**
   * Each read builds a new cold flow, so every collector runs its own timer.
   */
  override val tickerFlow: Flow<Unit>
    get() = tickerFlow(interval)

  override val tickerState: Flow<Ticker.State>
    get() = state
}
