/*
 * Drives a shared tick stream from an Android lifecycle, where a main-dispatcher coroutine emits
 * one tick per interval while the owner is started. onStart launches the loop, onStop cancels it
 * and clears the job so a later start can relaunch it, and onDestroy cancels the scope and
 * unregisters. State moves from INITIALIZED to STARTED, then RUNNING, then STOPPED. All collectors
 * share one stream.
 */
package com.cyrolio.audio.ticker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyrolio.domain.CoroutineDispatchers
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class LifecycleTicker(
  dispatchers: CoroutineDispatchers,
  private val interval: Duration = 10.seconds,
) : TickerProvider, DefaultLifecycleObserver {

  /**
   * With replay = 1, a collector that subscribes late gets the most recent tick straight away.
   */
  private val tickerEvents = MutableSharedFlow<Unit>(replay = 1)
  private val mutableState = MutableStateFlow(Ticker.State.INITIALIZED)
  override val tickerState = mutableState.asStateFlow()
  private val scope = CoroutineScope(dispatchers.main)
  private var job: Job? = null

  constructor(
    owner: LifecycleOwner,
    dispatchers: CoroutineDispatchers,
    interval: Duration = 10.seconds
  ) : this(dispatchers, interval) {
    // This constructor registers the observer at once, whereas the primary constructor leaves
    // registration to setLifecycleOwner.
    setLifecycleOwner(owner)
  }

  override val tickerFlow: SharedFlow<Unit>
    get() = tickerEvents.asSharedFlow()

  override fun onDestroy(owner: LifecycleOwner) {
    scope.cancel()
    owner.lifecycle.removeObserver(this)
  }

  override fun onStart(owner: LifecycleOwner) {
    // This keeps a second loop from starting if onStart arrives while a job is still active.
    if (job != null) return
    job = scope.launch {
      mutableState.value = Ticker.State.STARTED
      while (isActive) {
        tickerEvents.tryEmit(Unit)
        delay(interval)
        // RUNNING is set only after the first delay, so the state stays STARTED for the whole
        // first interval.
        mutableState.value = Ticker.State.RUNNING
      }
    }
  }

  override fun onStop(owner: LifecycleOwner) {
    job?.cancel()
    job = null
    mutableState.value = Ticker.State.STOPPED
  }

  fun setLifecycleOwner(owner: LifecycleOwner) {
    owner.lifecycle.addObserver(this)
  }
}
