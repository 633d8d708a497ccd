/*
 * Implements over a dozen single-method callback interfaces in one class, so a single object can
 * act as a task continuation, a database function, an agent event action, a media callback or a
 * host-binder call. Each instance stores an integer kind in a and three untyped slots in c, b and
 * d, filled by one of two constructors. Methods cast those slots to the types their role needs.
 * Methods that serve several roles (then(task), execute(e), apply and d) branch on a, while the
 * rest ignore it. No state changes after construction, but the creator must pair the kind with
 * slot objects of the expected types, or the casts throw ClassCastException.
 */
package androidx.car.app.utils

import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.RemoteException
import android.util.Base64

import androidx.car.app.IOnDoneCallback
import androidx.car.app.serialization.Bundleable
import androidx.car.app.serialization.BundlerException
import androidx.media3.common.d1_2
import androidx.media3.common.i1_2
import androidx.media3.session.b2_2
import androidx.media3.session.d6_2
import androidx.media3.session.q6_2
import androidx.media3.session.r2_2
import androidx.media3.session.x1_2
import androidx.media3.session.x4_2
import androidx.media3.session.x_2
import androidx.media3.session.y3_2
import androidx.media3.session.y4_2

import com.cyrolio.data.repository.RemoteConfigFeatureFlagRepo
import com.cyrolio.domain.repository.FeatureFlagRepo.FeatureFlag
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.dynatrace.android.agent.EventType
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.d0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

import di.l_2

import j6.a0

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import app.action.c0_2
import app.action.j0_2
import app.action.r_2
import app.action.y_2

import player.source.b0
import player.source.f0_2
import player.source.l0_2
import player.source.m0_2

import zh.s_2
import zh.z_2

/**
 * Shared callback: the body that runs for each interface method is chosen by [a].
 */
class d_2 : h_2, x1_2, j3.t_2<Any?>, x4_2, gk.g_2<Any?, Any?>, gk.e_2<Any?>, IWebViewClientStateListener,
    gk.i_2<Any?>, gk.c_2<Any?, Any?>, ji.a_2<Any?>, ii.m_2<Any?, Any?>, x1.d_2, c0_2, j3.i_2<Any?> {
    /**
     * Picks the branch in methods that serve more than one role; the values tested are 1, 9, 11,
     * 12, 15, 16 and 18, and any other value takes that method's else branch.
     */
    @JvmField
    val a: Int
    /**
     * Holds the object most branches act on, such as the scheduler, event store, continuation or
     * listener handler; in the else branch of execute(e) it is the throwable instead.
     */
    @JvmField
    val c: Any?
    @JvmField
    val b: Any?
    @JvmField
    val d: Any?

    constructor(kind: Int, payload: String?, target: Any?, extra: Any?) {
        // Same assignments as the second constructor, only with a different parameter order:
        // payload goes to b, target to c and extra to d.
        this.a = kind
        this.c = target
        this.b = payload
        this.d = extra
    }

    /**
     * Order matters here: the event is persisted before work is scheduled for its transport
     * context, so the scheduled run can find the stored event; the return value is always null.
     */
    override fun execute(): Any? {
        val scheduler = c as gi.a_2
        val eventStore = scheduler.d as ii.o_2
        val event = b as s_2
        val transportContext = d as z_2
        eventStore.persist(transportContext, event)
        scheduler.a.schedule(transportContext, 1)
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(value: Any?): gk.j_2<Any?> {
        // Delegates to a static helper on the messaging instance, passing the stored string and
        // object plus the incoming string; the continuation completes with whatever task that
        // helper returns.
        return FirebaseMessaging.b(c as FirebaseMessaging?, b as String?, d as d0_2?, value as String?) as gk.j_2<Any?>
    }

    /**
     * Assigns all four final fields, so an instance built either way is fully initialised.
     */
    constructor(target: Any?, kind: Int, extra: Any?, payload: Any?) {
        this.a = kind
        this.c = target
        this.d = extra
        this.b = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: gk.j_2<Any?>): Any? {
        when (a) {
            9 -> {
                // Copies the outcome of task into the continuation in c: a result on success,
                // otherwise the exception if one is present.
                val successful = task.isSuccessful
                val continuation = c as gk.k_2<Any?>
                if (successful) {
                    continuation.trySetResult(task.result)
                } else if (task.exception != null) {
                    continuation.trySetException(task.exception)
                } else if ((d as AtomicBoolean).getAndSet(true)) {
                    (b as gk.b).cancel()
                }
                // Always returns an already-completed task holding null, so the chained task never
                // carries the forwarded value itself.
                return gk.m_2.forResult<Any?>(null)
            }

            18 -> {
                val listenerHandler = c as yo.h_2
                val fetchResponse = d as gk.j_2<*>
                val async: gk.j_2<*>
                // A failed fetch or a null result skips the store write and yields false.
                if (fetchResponse.isSuccessful && fetchResponse.result != null) {
                    val configUpdate = fetchResponse.result as zo.e_2
                    val priorSharedPrefs = b as gk.j_2<*>
                    if (priorSharedPrefs.isSuccessful) {
                        val oldConfigUpdate = priorSharedPrefs.result as zo.e_2?
                        if (oldConfigUpdate != null && configUpdate.c.equals(oldConfigUpdate.c)) {
                            return gk.m_2.forResult(false)
                        }
                    }
                    // The new update is written with the flag true, and onPut runs on executor
                    // listenerHandler.c after the write; returning that task makes callers wait
                    // for both.
                    val putTask = listenerHandler.e.put(configUpdate, true)
                    val onPut = yo.f_2(listenerHandler)
                    async = putTask.continueWith(listenerHandler.c, onPut)
                } else {
                    async = gk.m_2.forResult(false)
                }
                return async
            }

            else -> {
                zo.j_2.p
                val configUpdateUrl = c as zo.j_2
                val fetchResponse = d as gk.v_2<*>
                val continuation: gk.j_2<*>
                // The token task (d) is checked before the installation-ID task (b), so when both
                // failed only the token error is reported; each failure becomes a
                // FirebaseRemoteConfigClientException wrapping the cause.
                if (!fetchResponse.isSuccessful) {
                    continuation = gk.m_2.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth" +
                                    " token for config update listener connection.",
                            fetchResponse.exception))
                } else {
                    val installationIdTask = b as gk.v_2<*>
                    if (!installationIdTask.isSuccessful) {
                        continuation = gk.m_2.forException<Any?>(
                            FirebaseRemoteConfigClientException(
                                "Firebase Installations failed to get installation ID for config update listener connection.",
                                installationIdTask.exception))
                    } else {
                        val httpUrlConnection: HttpURLConnection
                        try {
                            var url: URL? = null
                            try {
                                // The URL string comes from configUpdateUrl.b applied to its own
                                // field l.
                                url = URL(configUpdateUrl.b(configUpdateUrl.l))
                            } catch (ex: MalformedURLException) {
                            }
                            val urlConnection = url!!.openConnection()
                            // Hands the opened connection to the agent's callback hook before it
                            // is configured or used.
                            com.dynatrace.android.callback.a_2.openConnection(urlConnection)
                            httpUrlConnection = urlConnection as HttpURLConnection
                            val token = (fetchResponse.result as yn.h_2).token
                            // Sets request parameters from the installation ID result and the auth
                            // token, both read only after their tasks were confirmed successful.
                            configUpdateUrl.setRequestParams(httpUrlConnection, installationIdTask.result as String?, token)
                        } catch (ex: IOException) {
                            return gk.m_2.forException<Any?>(
                                FirebaseRemoteConfigClientException(
                                    "Failed to open HTTP stream connection", ex))
                        }
                        continuation = gk.m_2.forResult(httpUrlConnection)
                    }
                }
                return continuation
            }
        }
    }

    override fun execute(e: com.dynatrace.agent.e_2) {
        when (a) {
            15 -> {
                mg.n_2.DEFAULT_PURGE_DATA_TIMEOUT_MS
                val map = c as tw.b
                // A missing key or a non-Boolean value counts as no crash; only a Boolean true
                // selects CRASH.
                val crashValue = map.opt("characteristics.has_crash")
                val hasCrash = crashValue is Boolean && crashValue
                val eventType = if (hasCrash) EventType.CRASH else EventType.EVENT_API

                val dataStore = d as com.dynatrace.android.agent.data.a_2
                // The data-collection level in dataStore.e decides whether the event is sent;
                // otherwise only a developer log line is written and nothing is dispatched.
                if (dataStore.e.shouldCollectEvent(eventType)) {
                    e.dispatchEventWithRestrictions(
                        map,
                        ch.i_2.generate(dataStore),
                        b as Array<Any?>
                    )
                } else {
                    dh.c_2.devLog(
                        "dtxEventGeneration",
                        "sendEvent eventType shouldn't be collected, because of data collection level: $eventType"
                    )
                }
            }

            // Builds an error event from the stored throwable and string and dispatches it stamped
            // with the global timeline's current time, taking the generator argument from
            // handler.h.
            16 -> {
                val handler: r_2 = c as mg.t_2
                val throwable = d as Throwable?

                val localErrorEvent = ag.a_2.errorExceptionEvent(
                    throwable, b as String?
                )

                e.dispatchEvent(
                    localErrorEvent,
                    j0_2.GLOBAL_TIME_LINE_PROVIDER.now(),
                    0L,
                    ch.i_2.generate(handler.h),
                    true,
                    null)
            }

            else -> {
                // Same dispatch as kind 16, but here c is the throwable and d is the data store
                // passed to the generator.
                y_2.a_5
                val action = c as Throwable?
                val dataStore1 = d as com.dynatrace.android.agent.data.a_2

                e.dispatchEvent(
                    ag.a_2.errorExceptionEvent(
                        action,
                        b as String?,
                    ),
                    j0_2.GLOBAL_TIME_LINE_PROVIDER.now(),
                    0L,
                    ch.i_2.generate(
                        dataStore1,
                    ),
                    true,
                    null)
            }
        }
    }

    /**
     * Forwards a discarded upstream load to the listener, tagged with the window index read from
     * c.
     */
    override fun accept(value: Any?) {
        (value as m0_2
        ).onUpstreamDiscarded((c as l0_2).windowIndex, d as f0_2?, b as b0?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        when (a) {
            // Inserts one event; the whole store size is compared to the limit before any row is
            // written.
            11 -> {
                val database = value as SQLiteDatabase
                val eventStore = c as ii.o_2
                val pageCount = eventStore.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // Size in bytes is page_size times page_count; for example 4096-byte pages × 100
                // pages = 409600, and the event is dropped when that is at least maxStorageSize.
                val databaseSize = eventStore.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val storeConfig = eventStore.d as ii.a_2
                val maxStorageSize = storeConfig.b_3
                val event = d as s_2
                val rowId: Long
                if (databaseSize >= maxStorageSize) {
                    // A full cache records one dropped event with reason CACHE_FULL and returns -1
                    // instead of a row id.
                    eventStore.recordLogEventDropped(1L, Reason.CACHE_FULL, event.transportName)
                    rowId = -1L
                } else {
                    val transportContext = b as z_2
                    // Reuses an existing transport_contexts row for this context; a new row is
                    // inserted only when none exists, starting with next_request_ms 0.
                    val existingContextId = ii.o_2.d(database, transportContext)
                    val contextId: Long
                    if (existingContextId != null) {
                        contextId = existingContextId
                    } else {
                        val contextValues = ContentValues()
                        contextValues.put("backend_name", transportContext.backendName)
                        contextValues.put("priority", li.a_2.toInt(transportContext.priority))
                        contextValues.put("next_request_ms", 0)
                        if (transportContext.extras != null) {
                            // Extras are stored as Base64 text with default flags, and the column
                            // is left unset when there are no extras.
                            contextValues.put("extras", Base64.encodeToString(transportContext.extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, contextValues)
                    }
                    val payloadBytes = event.encodedPayload.b
                    val length = payloadBytes.size
                    val maxBlobSize = storeConfig.f
                    // Payloads no longer than maxBlobSize are kept in the events row; larger ones
                    // store an empty payload there and go to event_payloads.
                    val inline = length <= maxBlobSize
                    val eventValues = ContentValues()
                    eventValues.put("context_id", contextId)
                    eventValues.put("transport_name", event.transportName)
                    eventValues.put("timestamp_ms", event.eventMillis)
                    eventValues.put("uptime_ms", event.uptimeMillis)
                    eventValues.put("payload_encoding", event.encodedPayload.a.a)
                    eventValues.put("code", event.code)
                    eventValues.put("num_attempts", 0)
                    eventValues.put("inline", inline)
                    eventValues.put("payload", if (inline) payloadBytes else ByteArray(0))
                    eventValues.put("product_id", event.productId)
                    eventValues.put("pseudonymous_id", event.pseudonymousId)
                    eventValues.put("experiment_ids_clear_blob", event.experimentIdsClear)
                    eventValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                    val eventId = database.insert("events", null, eventValues)
                    if (!inline) {
                        // Payloads above the blob limit are stored in numbered chunks.
                        val chunkCount = Math.ceil(payloadBytes.size.toDouble() / maxBlobSize).toInt()
                        for (sequenceNum in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                payloadBytes,
                                (sequenceNum - 1) * maxBlobSize,
                                Math.min(sequenceNum * maxBlobSize, payloadBytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequenceNum)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry gets its own row linked by the new event id.
                    for (entry in event.metadata.entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key)
                        metadataValues.put("value", entry.value)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    rowId = eventId
                }
                return rowId
            }

            // Turns each cursor row into an event and appends it, paired with its row id and the
            // context in b, to the list in d; the return value is null.
            12 -> {
                val cursor = value as Cursor
                val eventStore = c as ii.o_2
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Column 7 holds the inline flag written at insert time, and it decides
                    // whether the payload is read from column 5 or reassembled from chunk rows.
                    val inline = cursor.getInt(7) != 0
                    val builder = s_2.builder()
                    builder.setTransportName(cursor.getString(1))
                    builder.setEventMillis(cursor.getLong(2))
                    builder.setUptimeMillis(cursor.getLong(3))
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to the default encoding in ii.o_2.f.
                        val encoding = if (encodingName == null) ii.o_2.f else wh.e_2(encodingName)
                        val payload = cursor.getBlob(5)
                        (builder as zh.i_2).c = zh.r_2(encoding, payload)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) ii.o_2.f else wh.e_2(encodingName)
                        // Chunks are fetched ordered by sequence_num so that concatenation
                        // restores the original byte order.
                        val payloadCursor = eventStore.a()
                            .query("event_payloads", arrayOf("bytes"), "event_id = ?",
                                arrayOf(id.toString()), null, null, "sequence_num")
                        val payload = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val chunk = payloadCursor.getBlob(0)
                                chunks.add(chunk)
                                totalSize += chunk.size
                            }
                            // Chunks of 100, 100 and 50 bytes give a 250-byte array, copied at
                            // offsets 0, 100 and 200; the chunk cursor is closed in finally even
                            // if reading fails.
                            val joined = ByteArray(totalSize)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            payloadCursor.close()
                        }
                        (builder as zh.i_2).c = zh.r_2(encoding, payload)
                    }
                    // Columns 6 and 8 to 11 are optional; builder fields are set only when the
                    // column is not NULL.
                    if (!cursor.isNull(6)) {
                        (builder as zh.i_2).b_3 = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        (builder as zh.i_2).g = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        (builder as zh.i_2).h = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        (builder as zh.i_2).i = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        (builder as zh.i_2).j = cursor.getBlob(11)
                    }
                    val event = builder.build()
                    val transportContext = b as z_2
                    (d as ArrayList<Any?>).add(ii.b(id, transportContext, event))
                }
                return null
            }

            else -> {
                // Builds client metrics: dropped-event counts grouped by log source, the time
                // window since the last upload, and storage usage.
                val cursor = value as Cursor
                val eventStore = c as ii.o_2
                val droppedBySource = d as HashMap<String?, MutableList<Any?>>
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = Reason.REASON_UNKNOWN
                    // Numeric reason codes map back to their enum values; an unmatched code is
                    // logged and treated as REASON_UNKNOWN.
                    if (reasonCode != reason.number) {
                        reason = when (reasonCode) {
                            Reason.MESSAGE_TOO_OLD.number -> Reason.MESSAGE_TOO_OLD
                            Reason.CACHE_FULL.number -> Reason.CACHE_FULL
                            Reason.PAYLOAD_TOO_BIG.number -> Reason.PAYLOAD_TOO_BIG
                            Reason.MAX_RETRIES_REACHED.number -> Reason.MAX_RETRIES_REACHED
                            Reason.INVALID_PAYLOD.number -> Reason.INVALID_PAYLOD
                            Reason.SERVER_ERROR.number -> Reason.SERVER_ERROR
                            else -> {
                                ei.a_2.d("SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode)
                                Reason.REASON_UNKNOWN
                            }
                        }
                    }
                    val eventsDropped = cursor.getLong(2)
                    // The first row for a log source creates its list, so repeated sources gather
                    // all their reason/count pairs in one list.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource[logSource] = ArrayList()
                    }
                    droppedBySource[logSource]!!.add(di.f_2(eventsDropped, reason))
                }
                val metricsBuilder = b as di.a_2
                for (entry in droppedBySource.entries) {
                    di.h_2.c
                    ArrayList<Any?>()
                    val key = entry.key
                    // Each source's list is wrapped unmodifiable before being added to the
                    // builder.
                    val list = Collections.unmodifiableList(entry.value)
                    metricsBuilder.addLogSourceMetrics(di.h_2(key, list))
                }
                val time = eventStore.b_3.time
                val database = eventStore.a()
                // The last upload time is read inside a transaction, and the window runs from that
                // time to the clock reading taken just before.
                database.beginTransaction()
                val timeWindow: l_2 = try {
                    val stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>())
                    val window = try {
                        stateCursor.moveToNext()
                        val lastUpload = stateCursor.getLong(0)
                        l_2(lastUpload, time)
                    } finally {
                        stateCursor.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                // The storage figure uses the same page_size × page_count product as the insert
                // path, but the limit comes from ii.e_2.a_5.b_3 rather than the store's own
                // config.
                metricsBuilder.a = timeWindow
                val pageCount = eventStore.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val databaseSize = eventStore.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorageSize = ii.e_2.a_5.b_3
                metricsBuilder.c = di.d_2(di.j_2(databaseSize, maxStorageSize))
                metricsBuilder.d = eventStore.e.get() as String?
                return metricsBuilder.build()
            }
        }
    }

    /**
     * A non-null c means only c runs; otherwise the a0 in d is cancelled first and then the
     * runnable in b runs.
     */
    override fun onCancel() {
        if (c == null) {
            (d as a0).cancel()
            (b as Runnable).run()
        } else {
            (c as Runnable).run()
        }
    }

    override fun onComplete(it: gk.j_2<Any?>) {
        // The completed task is not inspected; the flag is read from the repository at completion
        // time and passed to the callback in c.
        val enabled = (d as RemoteConfigFeatureFlagRepo).getBoolean(b as FeatureFlag?)
        (c as ut.l_2).invoke(enabled)
    }

    /**
     * Reports a position discontinuity using positions taken from the two holders in c and d, with
     * b as the reason code.
     */
    override fun invoke(value: Any?) {
        (value as d1_2
        ).onPositionDiscontinuity(((c as androidx.appcompat.widget.v_2).a as d6_2)
        .c.a_5, ((d as androidx.appcompat.widget.v_2).a as d6_2)
        .c.a_5, b as Int)
    }

    /**
     * A null bundle in b is replaced by Bundle.EMPTY, so the receiver always gets a non-null
     * extras bundle.
     */
    override fun b(controller: y3_2) {
        (c as y4_2).g.q(
            controller,
            d as q6_2?
        , b as Bundle? ?: Bundle.EMPTY)
    }

    override fun onPageFinished() {
        // Defers to the in-app message manager's static helper, passing the view wrapper, the
        // manager and the activity stored at construction.
        BrazeInAppMessageManager.x(c as IInAppMessageViewWrapper?, d as BrazeInAppMessageManager?, b as Activity?)
    }

    /**
     * The success value is ignored; the update is read from the task in d, and nothing happens
     * when it is null.
     */
    override fun onSuccess(value: Any?) {
        try {
            val it = d as gk.j_2<*>
            val httpURLConnection = it.result as zo.e_2?
            if (httpURLConnection != null) {
                // The update is converted through c.b, and the runnable built from it is submitted
                // to executor c.c; a FirebaseRemoteConfigException ends the callback without
                // submitting anything.
                val fetchResponse = (c as ap.c_2
                ).b.a(httpURLConnection)
                (c as ap.c_2
                ).c.execute(
                    ap.b(
                        b as cp.h_2?,
                        fetchResponse,
                        1
                    )
                )
            }
        } catch (e: FirebaseRemoteConfigException) {
        }
    }

    @Throws(RemoteException::class)
    override fun call(): Any? {
        // A null value in d is passed on as null instead of being wrapped.
        val onBufferResult = d
        val packageUid = c as IOnDoneCallback

        val lines: Bundleable?

        try {
            lines = onBufferResult?.let {
                Bundleable(it)
            }
            // A RemoteException from the host callback is not caught here and propagates out of
            // call().
            packageUid.onSuccess(lines)
        } catch (e: BundlerException) {
            // Only a failure to wrap the value in a Bundleable reaches this path; the host is sent
            // a failure response described by b.
            RemoteUtils.sendFailureResponseToHost(
                packageUid,
                b as String?,
                e
            )
        }

        return null
    }

    /**
     * Sends a rating (kind 1) or a custom command through the given session binder.
     *
     * @param controller The session binder on which the call is made.
     * @param requestCode The sequence number of the request.
     */
    @Throws(RemoteException::class)
    override fun d(
        controller: x_2,
        requestCode: Int
    ) {

        when (a) {
            1 -> {
                // The rating is sent with the media ID from b and converted to a Bundle, using the
                // stub held in the controller's c field.
                val controllerStub: r2_2 = (c as b2_2).c
                controller.setRatingWithMediaId(
                    controllerStub,
                    requestCode,
                    b as String?,
                    (d as i1_2
                    ).toBundle()
                )
            }

            else -> {
                // The session command in d is converted to a Bundle, and the arguments bundle in b
                // is passed as-is, so it may be null.
                val controllerImpl = c as b2_2
                val commandBundle = (d as q6_2
                ).toBundle()
                controller.onCustomCommand(
                    controllerImpl.c,
                    requestCode,
                    commandBundle,
                    b as Bundle?
                )
            }
        }
    }
}
