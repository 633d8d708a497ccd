/*
 * Binds setDbCrashOnNextLaunch of a DebugDrawerViewModel as a function value that takes a Boolean.
 */
package com.cyrolio.audio.ui.debug

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and signature (Z)V match the method's single Boolean parameter.
 */
internal class SetDbCrashOnNextLaunchReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    DebugDrawerViewModel::class.java,
    "setDbCrashOnNextLaunch",
    "setDbCrashOnNextLaunch(Z)V",
    0
), Function1<Boolean, Any?> {
    override fun invoke(enabled: Boolean): Unit = (receiver as DebugDrawerViewModel).setDbCrashOnNextLaunch(enabled)
}
