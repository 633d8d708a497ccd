/*
 * Builds a cold flow that emits at once, then again after each interval, until collection is
 * cancelled.
 */
@file:JvmName("InfiniteTickerKt")

package com.cyrolio.audio.ticker

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

fun tickerFlow(interval: Duration): Flow<Unit> = flow {
  while (true) {
    emit(Unit)
    delay(interval)
  }
}
