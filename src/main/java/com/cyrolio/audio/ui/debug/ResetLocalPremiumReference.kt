/*
 * Binds resetLocalPremium of a DebugDrawerViewModel as a function value that takes no arguments.
 */
package com.cyrolio.audio.ui.debug

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResetLocalPremiumReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    DebugDrawerViewModel::class.java,
    "resetLocalPremium",
    "resetLocalPremium()V",
    0
), Function0<Any?> {
    /**
     * The cast fails unless the receiver is a DebugDrawerViewModel.
     */
    override fun invoke(): Unit = (receiver as DebugDrawerViewModel).resetLocalPremium()
}
