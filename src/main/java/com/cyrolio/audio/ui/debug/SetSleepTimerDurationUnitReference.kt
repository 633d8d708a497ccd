/*
 * Binds setSleepTimerDurationUnit of a DebugDrawerViewModel as a function value that takes a
 * kotlin.time DurationUnit.
 */
package com.cyrolio.audio.ui.debug

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.time.DurationUnit

internal class SetSleepTimerDurationUnitReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    DebugDrawerViewModel::class.java,
    "setSleepTimerDurationUnit",
    "setSleepTimerDurationUnit(Lkotlin/time/DurationUnit;)V",
    0
), Function1<DurationUnit, Any?> {
    /**
     * Passes any DurationUnit, from NANOSECONDS to DAYS, straight through without checking it.
     */
    override fun invoke(unit: DurationUnit): Unit = (receiver as DebugDrawerViewModel).setSleepTimerDurationUnit(unit)
}
