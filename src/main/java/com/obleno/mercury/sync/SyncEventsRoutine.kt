/*
 * Uploads all stored events as one frame and deletes them once the POST gets a response. Rows are
 * read through a raw cursor, encoded into packets and sent synchronously; a failed send asks for a
 * retry or a failure based on the attempt count.
 */
package com.obleno.mercury.sync

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.work.ListenableWorker
import analytics.bridge.AnalyticsDependencies
import com.obleno.common.Utils
import com.obleno.mercury.events.proto.EventFrameV2
import com.obleno.mercury.events.proto.EventPacketV2
import com.obleno.mercury.plugin.internal.db.MercuryEvent
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker
import com.google.protobuf.ByteString
import logging.Logger
import java.util.UUID

suspend fun MercuryEventSyncWorker.syncEvents(
	url: String,
	dependencies: AnalyticsDependencies
): ListenableWorker.Result {
	val dao = dependencies.deviceInfo.value.dao()
	// Reads every row with no limit, so the whole table is loaded into memory at once.
	val statement = RoomSQLiteQuery.acquire("SELECT * FROM mercury_event", 0)
	// Throws if a suspending transaction is open, since the blocking query below must not run
	// inside one.
	dao.database.assertNotSuspendingTransaction()
	val cursor = query(dao.database, statement, false, null)
	val events = try {
		val idIndex = getColumnIndexOrThrow(cursor, "id")
		val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
		val typeIndex = getColumnIndexOrThrow(cursor, "type")
		val eventIndex = getColumnIndexOrThrow(cursor, "event")
		val clientFieldsIndex = getColumnIndexOrThrow(cursor, "client_fields")
		val list = ArrayList<MercuryEvent>(cursor.count)
		while (cursor.moveToNext()) {
			val id = cursor.getInt(idIndex)
			val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
			val type = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
			val event = if (cursor.isNull(eventIndex)) null else cursor.getBlob(eventIndex)
			val clientFields = if (cursor.isNull(clientFieldsIndex)) null else cursor.getBlob(clientFieldsIndex)
			list.add(MercuryEvent(id, uuid, type, event, clientFields))
		}
		list
	} finally {
		cursor.close()
		statement.release()
	}
	if (events.isNotEmpty()) {
		val encoder = dependencies.logSender.value

		val builder = EventFrameV2.newBuilder()
			.setFrameUuid(UUID.randomUUID().toString())

		events.forEach {
			// Events the encoder returns null for are left out of the frame but are still deleted
			// after a successful send.
			encoder.encode(it.event)?.let { event ->
				builder.addEvents(
					EventPacketV2.newBuilder()
						.setEventUuid(it.uuid)
						.setClientFields(ByteString.copyFrom(it.clientFields))
						.setPayloadMessageType(it.type)
						.setPayload(event)
				)
			}
		}

		val requestBody = builder.build().toByteArray()
		// creates the HTTP client on first use
		dependencies.simpleHttp.value
		val headers = mapOf("Content-Type" to "application/octet-stream")

		val response =
			try {
				Utils.synchronousApiCall(
					url,
					Utils.HttpMethodEnum.POST,
					headers,
					requestBody,
					10000
				)
			} catch (e: Exception) {
				// Any failure is logged and mapped to null, which leads to the retry path below.
				Logger.e("MercurySimpleHttp", "unable to submit POST request", e)
				null
			}

		return if (response != null) {
			// Deletion of all rows read above runs in one transaction, so either all are removed
			// or none.
			dao.database.beginTransaction()
			try {
				dao.deleteEvents(events)
				dao.database.setTransactionSuccessful()
			} finally {
				dao.database.endTransaction()
			}
			ListenableWorker.Result.success()
		} else {
			// retries a few times before giving up
			if (runAttemptCount < 3) {
				// Attempts are counted from 0, so runs 0, 1 and 2 retry and the fourth failed run
				// reports failure.
				ListenableWorker.Result.retry()
			} else {
				ListenableWorker.Result.failure()
			}
		}
	}

	// An empty table counts as success, so nothing is retried.
	return ListenableWorker.Result.success()
}
