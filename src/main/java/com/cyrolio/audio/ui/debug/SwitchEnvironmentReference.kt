/*
 * Binds switchEnvironment of a DebugDrawerViewModel as a function value that takes an
 * ApiEnvironment.
 */
package com.cyrolio.audio.ui.debug

import com.cyrolio.data.network.ApiEnvironment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature spells out ApiEnvironment's package path, so moving that class leaves the
 * signature stale.
 */
internal class SwitchEnvironmentReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    DebugDrawerViewModel::class.java,
    "switchEnvironment",
    "switchEnvironment(Lcom/cyrolio/data/network/ApiEnvironment;)V",
    0
), Function1<ApiEnvironment, Any?> {
    override fun invoke(environment: ApiEnvironment): Unit = (receiver as DebugDrawerViewModel).switchEnvironment(environment)
}
