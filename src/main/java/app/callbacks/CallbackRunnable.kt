/*
 * Runs one of many unrelated deferred actions through a single Runnable. The integer type picks a
 * branch, and target and argument are cast to the types that branch needs before it calls them.
 * Callers such as WorkTimeoutTracker build an instance with a fixed type and hand it to a
 * scheduler or executor, so the action runs later on whichever thread calls run(). Several
 * branches touch shared state, such as provider fields under their own monitor, an executor's
 * permit semaphore or a session manager's reference list, and rely on the caller having set that
 * state up first.
 */
package app.callbacks

import android.graphics.Typeface
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.widget.ImageView
import androidx.media3.common.v_2
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.u0_2
import androidx.mediarouter.media.MediaRouteProviderService
import androidx.mediarouter.media.q_2
import androidx.work.impl.StartStopToken
import audio.AudioEventRelay
import audio.TrackSettings
import bus.BusEvent
import bus.BusSubscriber
import com.cyrolio.data.network.pusher.StationUpdateListener
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import components.ProviderSet
import components.SingleAssignProvider
import connection.ConnectionListener
import connection.StateChange
import downloads.DownloadMonitor
import events.Event
import fonts.FontLoadCallback
import inject.ValueSource
import inject.ValueSourceHandler
import interactive.RefConsumer
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref.ObjectRef
import listeners.AudioTrackListener
import media.MediaSnapshot
import messages.LogItem
import app.resources2.StringResources
import proto.MessageBuilder
import requests.PendingRequest
import requests.RequestProcessor
import sessions.SessionReference
import source.PlaylistUpdater
import source.SourceListener
import tasks.ScheduledTask
import threads.ConfiguredThreadFactory
import threads.LimitedExecutor
import threads.TaskFuture
import trackers.StateTracker
import util.ValueReceiver
import websocket.WebSocketWrapper
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.e_2
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.conversation.receipt.MessageReceiptPosition
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * type selects the branch in run(). target and argument carry no type of their own and are cast
 * inside that branch, so pairing a type with objects of other classes fails with
 * ClassCastException when run() executes. Any type outside 0 to 24 falls to the else branch.
 */
class CallbackRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Type 0 is the timeout action that WorkTimeoutTracker.track schedules, and the
                // argument is the token it was tracking.
                val workTimeoutTracker = target as WorkTimeoutTracker
                val workId = argument as StartStopToken

                workTimeoutTracker.launcher.stopWork(workId, 3)
            }
            1 -> {
                val callback = target as FontLoadCallback
                val typeface = argument as Typeface

                callback.onFontRetrieved(typeface)
            }
            2 -> {
                val audioDecoderListenerManager = target as AudioEventRelay
                val audioDecoderName = argument as String

                (audioDecoderListenerManager.listener as u0_2).onAudioDecoderReleased(audioDecoderName)
            }
            3 -> {
                val trackSettings = argument as TrackSettings
                val audioEventListener = target as AudioTrackListener

                audioEventListener.onAudioTrackReleased(trackSettings)
            }
            4 -> {
                val refConsumer = target as RefConsumer

                val resultRef = argument as ObjectRef<*>

                RefConsumer.consume(refConsumer, resultRef)
            }
            5 -> {
                val appStartTrace = target as AppStartTrace
                val metricBuilder = argument as MessageBuilder

                // The builder is built only when this runnable runs, so the metric reflects the
                // builder's state at that moment.
                var trace_metric = metricBuilder.build() as TraceMetric

                appStartTrace.b_3.log(trace_metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            6 -> {
                val clientManager = target as SessionReference

                // A session is acquired only while the manager has a nonzero prepare count and
                // this reference is not released; otherwise the runnable does nothing. The
                // playbackLooper assertion relies on the looper being set whenever prepareCount is
                // nonzero.
                if (clientManager.manager.prepareCount != 0 && !clientManager.released) {
                    val playbackLooper = clientManager.manager.playbackLooper!!
                    val listenerType = argument as v_2

                    clientManager.session = clientManager.manager.acquireSession(playbackLooper, clientManager.dispatcher, listenerType, false)

                    // The reference is registered with the manager only after its session has been
                    // assigned.
                    clientManager.manager.references.add(clientManager)
                }
            }
            7 -> {
                val connection = target as q_2
                val route_id = argument as String

                if (connection.k.remove(route_id) != null) {
                    val request = connection.l.a.d.g
                    if (request != null) {
                        val bundle = connection.a(request)

                        MediaRouteProviderService.e(connection.a, 5, 0, 0, bundle, null)
                    }
                }
            }
            8 -> {
                val constraintTrackers = target as List<androidx.work.impl.constraints.a_2>

                for (tracker in constraintTrackers) {
                    // Every tracker in the list receives the same state, read from the
                    // StateTracker on each pass.
                    val constraints = (argument as StateTracker).state

                    tracker as androidx.work.impl.constraints.controllers.a_2

                    tracker.onConstraintChanged(constraints)
                }
            }
            9 -> {
                val listener = target as StationUpdateListener
                val event = argument as Event

                listener.onEvent(event)
            }
            10 -> {
                val hlsPlaylistTracker = target as androidx.media3.exoplayer.hls.playlist.b
                val playlistUri = argument as Uri

                hlsPlaylistTracker.i = false

                hlsPlaylistTracker.d(playlistUri)
            }
            11 -> {
                val request = target as RequestProcessor
                val pendingRequest = argument as PendingRequest

                request.process(pendingRequest.key, pendingRequest.value)
            }
            12 -> {
                val listener = target as ConnectionListener
                val newState = argument as StateChange

                listener.onConnectionStateChange(newState)
            }
            13 -> {
                val webSocketWrapper = target as WebSocketWrapper
                val e = argument as Exception

                // Any exception is reported with a fixed message, with null as the second argument
                // and the exception itself as the last.
                webSocketWrapper.reportError("An exception was thrown by the websocket", null, e)
            }
            14 -> {
                // Only reads the captured values; no further work is done.
                val downloadMonitor = target as DownloadMonitor
                val currentDownloads = downloadMonitor.manager.downloads

                argument as DownloadService
            }
            15 -> {
                val typedProvider = target as SingleAssignProvider
                val provider = argument as ValueSource
                var handler: ValueSourceHandler? = null

                // Only the first provide succeeds. Once delegate is no longer the EMPTY marker, a
                // second call throws IllegalStateException.
                if (typedProvider.delegate !== SingleAssignProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                // Under the provider's monitor, the waiting handler is taken and cleared and the
                // delegate is set, so readers holding the same lock see both changes together.
                synchronized(typedProvider) {
                    handler = typedProvider.handler

                    typedProvider.handler = null

                    typedProvider.delegate = provider
                }

                // The handler is called after the lock is released, with the same ValueSource that
                // became the delegate.
                handler!!.handle(provider)
            }
            16 -> {
                val multiProvider = target as ProviderSet
                val provider = argument as ValueSource

                synchronized(multiProvider) {
                    // While values is null, the provider is queued in pending unchanged. Once
                    // values exists, the provider is resolved at once with get() and only its
                    // result is stored.
                    if (multiProvider.values == null) {
                        multiProvider.pending.add(provider)
                    } else {
                        multiProvider.values!!.add(provider.get())
                    }
                }
            }
            17 -> {
                val pair = target as Map.Entry<*, *>
                val bus_event = argument as BusEvent

                (pair.key as BusSubscriber).handle(bus_event)
            }
            18 -> {
                val factory = target as ConfiguredThreadFactory
                // Priority and the optional StrictMode policy are applied to the thread that calls
                // run() before the wrapped runnable starts, so the runnable runs under them. A
                // null policy leaves the current one in place.
                Process.setThreadPriority(factory.priority)

                val threadPolicy = factory.threadPolicy
                threadPolicy?.let {
                    StrictMode.setThreadPolicy(it)
                }

                val runnable = argument as Runnable
                runnable.run()
            }
            19 -> {
                val callable = target as Callable<*>
                val task = argument as ScheduledTask
                // The callable's result completes the task's future. Any Exception it throws
                // completes the future exceptionally instead, while Errors still propagate.
                with(task.future as TaskFuture) {
                    try {
                        set(callable.call())
                    } catch (e: Exception) {
                        setException(e)
                    }
                }
            }
            20 -> {
                val captureRequestRunnable = argument as Runnable
                val executor = target as LimitedExecutor
                val semaphore = executor.permits
                // The finally block returns the permit and schedules the next queued runnable even
                // when this one throws, so a failure cannot hold a permit and stall later work.
                try {
                    captureRequestRunnable.run()
                } finally {
                    semaphore.release()
                    executor.scheduleNext()
                }
            }
            21 -> {
                val consumer = target as ValueReceiver
                val player = argument as SourceListener

                consumer.accept(player)
            }
            22 -> {
                val playlistUpdater = target as PlaylistUpdater
                val mediaSource = argument as MediaSnapshot

                playlistUpdater.update(mediaSource)
            }
            23 -> {
                val msgLogView = target as MessageLogView
                val lastMessageEntry = argument as LogItem.MessageEntry

                // The announcement is a localized string formatted with the author name of the
                // newest message entry.
                msgLogView.u.announceForAccessibility(
                    msgLogView.u.context.getString(
                        StringResources.zuia_new_content_change_accessibility_label,
                        lastMessageEntry.message.author.name
                    )
                )
            }
            24 -> {
                val connectionBannerView = target as ConnectionBannerView
                val announcement = argument as String

                connectionBannerView.c.announceForAccessibility(announcement)
            }
            else -> { // Default
                // The default branch shows the image view, then fades the receipt's text in from
                // alpha 0 to 1 over 300 ms.
                val view = target as ImageView
                val messageReceiptView = argument as MessageReceiptView

                view.visibility = View.VISIBLE
                val textView = messageReceiptView.b
                // Cancelling first keeps any running animation on the text from conflicting with
                // the new fade.
                textView.animate().cancel()
                textView.setAlpha(0f)
                textView.setVisibility(View.INVISIBLE)

                textView
                    .animate()
                    .alpha(1f)
                    .setDuration(300L)
                    .withEndAction(e_2(textView, 3))
                    .start()

                // For OUTBOUND_SENDING, the view's a() is called instead of making the text
                // visible directly. Every other position sets the text VISIBLE right away.
                if (messageReceiptView.d.a.b_3 == MessageReceiptPosition.OUTBOUND_SENDING)
                    messageReceiptView.a()
                else textView.setVisibility(View.VISIBLE)
            }
        }
    }
}
