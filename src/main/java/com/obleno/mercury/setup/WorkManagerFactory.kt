/*
 * Gets the cross-process work manager for the context, or null when that fails.
 */
package com.obleno.mercury.setup

import android.content.Context
import androidx.work.multiprocess.RemoteWorkManager
import logging.Logger

class WorkManagerFactory(private val context: Context) : () -> RemoteWorkManager? {

	override fun invoke(): RemoteWorkManager? {
		return try {
			RemoteWorkManager.getInstance(context)
		} catch (e: IllegalStateException) {
			Logger.e(
				"MercuryPluginDependencies",
				"error using RemoteWorkManager. Please ensure your work manager configuration is setup correctly. ",
				e
			)
			null
		}
	}
}
