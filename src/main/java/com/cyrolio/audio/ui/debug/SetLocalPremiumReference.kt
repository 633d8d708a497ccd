/*
 * Binds setLocalPremium of a DebugDrawerViewModel as a function value that takes a Boolean.
 */
package com.cyrolio.audio.ui.debug

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetLocalPremiumReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    DebugDrawerViewModel::class.java,
    "setLocalPremium",
    "setLocalPremium(Z)V",
    0
), Function1<Boolean, Any?> {
    /**
     * Passes the flag on unchanged; the cast fails for any other receiver.
     */
    override fun invoke(premium: Boolean): Unit = (receiver as DebugDrawerViewModel).setLocalPremium(premium)
}
