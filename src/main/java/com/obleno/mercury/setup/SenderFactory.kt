/*
 * Builds a sender from the context and the current values of the shared event queue and log sender
 * dependencies.
 */
package com.obleno.mercury.setup

import android.content.Context
import analytics.bridge.AnalyticsDependencies
import encoding.MercuryEventSender

class SenderFactory(
	private val context: Context,
	private val dependencies: AnalyticsDependencies
) : () -> MercuryEventSender {

	override fun invoke(): MercuryEventSender {
		return MercuryEventSender(
			context,
			dependencies.eventQueue.value,
			dependencies.logSender.value
		)
	}
}
