/*
 * Maps one analytics event to records, encodes each as a stored event row, and hands the whole
 * batch to the event scheduler in one enqueue call.
 */
package com.obleno.mercury.setup

import analytics.bridge.AnalyticsLogger
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.mercury.plugin.internal.db.MercuryEvent
import encoding.toProto
import logging.Logger
import java.util.UUID

suspend fun AnalyticsLogger.sendAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
	try {
		val records = mapper.mapToRecords(analyticsEvent)
		if (records.isNotEmpty()) {
			// The header extension comes from the first record only and is shared by every row
			// built below.
			val headerExtension = mapper.mapClientFields(analyticsEvent, records.first())
			val dbEntities = records.map {
				val mercuryEvent = it.toProto()
				MercuryEvent(
					0,
					UUID.randomUUID().toString(),
					"sxmp_pax_beta1_media_ad_lifecycle",
					mercuryEvent.toByteArray(),
					headerExtension.toByteArray()
				)
			}
			eventScheduler.enqueue(dbEntities)
		}
	} catch (e: Exception) {
		Logger.e("MercuryAnalyticsConnect", "error while mapping analytics event", e)
	}
}
