/*
 * Supplies a new network observer bound to the given context on each invocation.
 */
package com.obleno.mercury.setup

import android.content.Context
import app.switchmap.DeviceNetworkObserver

class ContextDependencyFactory(private val context: Context) : () -> DeviceNetworkObserver {
	override fun invoke(): DeviceNetworkObserver {
		return DeviceNetworkObserver(context)
	}
}
