/*
 * Builds an uploader from the plugin's endpoint and batch size plus the device and network info
 * held by the shared dependencies.
 */
package com.obleno.mercury.setup

import analytics.bridge.AnalyticsDependencies
import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import encoding.EventUploader

class UploaderFactory(
	private val plugin: ConfigMercuryAnalyticsPlugin,
	private val dependencies: AnalyticsDependencies
) : () -> EventUploader {
	override fun invoke(): EventUploader {
		return EventUploader(
			plugin.mercuryEndpoint,
			dependencies.deviceInfo.value,
			dependencies.networkInfo.value,
			plugin.eventBatchSize
		)
	}
}
