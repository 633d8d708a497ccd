/*
 * Binds setPrefsCrashOnNextLaunch of a DebugDrawerViewModel as a function value that takes a
 * Boolean.
 */
package com.cyrolio.audio.ui.debug

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature identify the wrapped method for reflection and for comparing references.
 */
internal class SetPrefsCrashOnNextLaunchReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    DebugDrawerViewModel::class.java,
    "setPrefsCrashOnNextLaunch",
    "setPrefsCrashOnNextLaunch(Z)V",
    0
), Function1<Boolean, Any?> {
    override fun invoke(enabled: Boolean): Unit = (receiver as DebugDrawerViewModel).setPrefsCrashOnNextLaunch(enabled)
}
