/*
 * Bundles one deferred action with up to three untyped operands into a Runnable that callers can
 * post to an executor, handler or future listener. run() switches on taskType and casts receiver,
 * firstArg and secondArg to whatever that branch expects, so a wrong type for the chosen number
 * fails at run time with ClassCastException. The three constructors fill the same four fields in
 * different argument orders, and the one taking a controller fixes taskType to 10. Fields never
 * change after construction. Some branches create further tasks, as branch 6 queues a branch-9
 * instance once an unsubscribe future completes.
 */
package androidx.car.app.utils

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ListView
import androidx.car.app.IOnDoneCallback
import androidx.car.app.serialization.BundlerException
import androidx.concurrent.futures.l_2
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.a2_2
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.r0_2
import androidx.media3.common.v_2
import androidx.media3.exoplayer.s1_2
import androidx.media3.exoplayer.u0_2
import androidx.media3.exoplayer.video.VideoSink.VideoSinkException
import androidx.media3.exoplayer.z1_2
import androidx.media3.session.MediaSessionService
import androidx.media3.session.a1_2
import androidx.media3.session.a4_2
import androidx.media3.session.c0_2
import androidx.media3.session.d0_2
import androidx.media3.session.e3_2
import androidx.media3.session.h3_2
import androidx.media3.session.h4_2
import androidx.media3.session.l4_2
import androidx.media3.session.l5_2
import androidx.media3.session.m4_2
import androidx.media3.session.p3_2
import androidx.media3.session.q3_2
import androidx.media3.session.q6_2
import androidx.media3.session.r3_2
import androidx.media3.session.w0_2
import androidx.media3.session.y3_2
import androidx.media3.session.z0_2
import androidx.media3.session.z3_2
import androidx.media3.session.z5_2
import androidx.work.WorkerParameters
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.l0_2
import androidx.work.impl.model.i0_2
import androidx.work.x_2
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.crowdin.platform.data.model.LanguageData
import com.crowdin.platform.data.model.ManifestData
import com.crowdin.platform.data.remote.`CrowdingRepository$getManifest$1`
import com.crowdin.platform.data.remote.api.DistributionInfoResponse
import com.crowdin.platform.realtimeupdate.RealTimeUpdateManager
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.b0
import com.google.common.util.concurrent.c1_2
import com.google.common.util.concurrent.o1_2
import com.google.common.util.concurrent.r_2
import com.google.common.util.concurrent.y0_2
import com.google.firebase.messaging.EnhancedIntentService
import com.pririmex.digital.IPririmexCallback
import com.pririmex.digital.Pririmex
import g4.z_2
import app.json.y_2
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import n2.u_2
import player.source.f0_2

/** Runnable that performs one of several deferred actions, selected by [taskType]. */
class e_2 :Runnable {

    /**
     * Argument order is taskType, firstArg, receiver, secondArg; branch 6 builds e_2(9, parentId,
     * service, controller) with it, so the service becomes receiver and the parent id firstArg.
     */
    constructor(taskType:Int, firstArg:String?, receiver:Any?, secondArg:Any?){
        this.taskType = taskType;
        this.receiver = receiver;
        this.secondArg = secondArg;
        this.firstArg = firstArg;

    }

    /**
     * notificationManager is not kept; only controller, action and extras are stored, and the task
     * is fixed to branch 10, which looks up action among the controller's custom commands.
     */
    constructor(notificationManager:r3_2?, controller:z0_2?, action:String?, extras:Bundle?){
        this.taskType = 10;
        this.receiver = controller;
        this.firstArg = action;
        this.secondArg = extras;

    }

    /**
     * Fills the same fields as the first constructor but takes receiver first and accepts a
     * firstArg of any type.
     */
    constructor(receiver:Any?, taskType:Int, firstArg:Any?, secondArg:Any?){
        this.taskType = taskType;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;

    }

    /**
     * Picks the branch in run(); 0 through 28 have their own branches and any other value,
     * negative ones included, falls to the final else branch.
     */
    val taskType:Int
    /**
     * Target of the action; its expected type depends on taskType and it is cast without any check
     * in run().
     */
    val receiver:Any?
    val firstArg:Any?
    val secondArg:Any?

    override fun run() {
        // Each branch casts the untyped fields itself, so the caller must store exactly the types
        // that branch expects for the chosen number.
        when(taskType){
            0 ->{
                val callback = receiver as IOnDoneCallback
                val callName = firstArg as String
                val call = secondArg as g_2
                // The dispatch result goes back as a success; a RuntimeException is reported to
                // the host and then rethrown wrapped, while a BundlerException is only reported.
                try {
                    RemoteUtils.sendSuccessResponseToHost(callback, callName, call.dispatch())
                } catch (e: RuntimeException) {
                    RemoteUtils.sendFailureResponseToHost(callback, callName, e)
                    throw RuntimeException(e)
                } catch (e: BundlerException) {
                    RemoteUtils.sendFailureResponseToHost(callback, callName, e)
                }
            }
            1 ->{
                val container = receiver as ViewGroup
                val effect = secondArg as androidx.fragment.app.e_2
                // The view transition is ended on the container before the effect is marked
                // complete, so completion is seen only after the container has finished with the
                // view.
                container.endViewTransition(firstArg as View)
                effect.c.a.completeEffect(effect)
            }
            2 ->{
                val transitionEffect = secondArg as androidx.fragment.app.m_2
                a2_2.callSharedElementStartEnd((receiver as SpecialEffectsController.Operation).c,
                    (firstArg as SpecialEffectsController.Operation).c, transitionEffect.o, transitionEffect.n, false)
            }
            // The list builder is built only when the task runs, so the queue holds whatever was
            // added up to that moment; secondArg may be null.
            3 ->{
                (receiver as s1_2).c.updateMediaPeriodQueueInfo(
                    (firstArg as ImmutableList.Builder<f0_2>).build(),
                    secondArg as f0_2?
                )
            }

            4 ->{
               val listener = (receiver as z1_2).b.h
               val windowAndPeriod :Pair<*, *> = firstArg as Pair<*, *>
               // firstArg packs two values in one Pair: first is cast to Int and second to a
               // nullable f0_2, while secondArg is the Exception passed on.
               listener.onDrmSessionManagerError(windowAndPeriod.first as Int, windowAndPeriod.second as f0_2?,
                   secondArg as Exception
               )
            }

            5 ->{
                // Futures.getDone throws IllegalStateException if the future is not done yet, so
                // this branch must only run after bitmapFuture has completed.
                val bitmapFuture = receiver as c1_2<*>
                var bitmap: Bitmap? = null

                // A cancelled or failed bitmap future is logged and the item is still built with a
                // null bitmap, so the output future is set either way.
                try {
                    bitmap = Futures.getDone(bitmapFuture) as Bitmap?
                } catch (e: CancellationException) {
                    y_2.d("MLSLegacyStub", "failed to get bitmap", e)
                } catch (e: ExecutionException) {
                    y_2.d("MLSLegacyStub", "failed to get bitmap", e)
                }

                val item = c0_2.b(secondArg as r0_2, bitmap)
                (firstArg as o1_2<Any?>).set(item)
            }

            6 ->{
                val stub = receiver as e3_2
                val controller = secondArg as y3_2
                // Nothing happens unless the check with code 50002 passes for this controller.
                if (stub.k.n(controller, 50002)) {
                    val service = stub.m
                    val controllerInfo = service.w(controller)
                    val callback = service.H
                    val session = service.G
                    val parentId = firstArg as String?
                    val unsubscribeFuture = callback.onUnsubscribe(session, controllerInfo, parentId)
                    // Removal of the subscription (branch 9) is deferred until the unsubscribe
                    // future completes and then runs on the executor built from the service.
                    val removeSubscription = e_2(9, parentId, service, controller)
                    val executor = androidx.compose.ui.text.input.b(service, 2)
                    (unsubscribeFuture as y0_2<*>).addListener(removeSubscription, executor)
                }
            }

            7 ->{
                val service = receiver as h3_2
                // A null result skips the call to F, so the controller receives nothing.
                val result = h3_2.J(firstArg as mu.b) as d0_2?
                if (result != null) {
                    service.F(secondArg as y3_2, result)
                }
            }


            // Same as branch 7 except that firstArg is a y0_2 future rather than a mu.b value.
            8 ->{
                val service = receiver as h3_2
                val result = h3_2.J(firstArg as y0_2<*>) as d0_2?
                if (result != null) {
                    service.F(secondArg as y3_2, result)
                }
            }

            9 ->{
                val service = receiver as h3_2
                val controller = secondArg as y3_2
                val controllerKey = controller.e
                val parentId = firstArg as String?
                service.I.remove(parentId, controller)
                // Together with the removal above, this drops the subscription from both lookups:
                // parentId to controller in I, and controllerKey to parentId in J, so neither
                // keeps a stale entry.
                service.J.remove(controllerKey, parentId)
            }

            10 ->{
                var matchingCommand: q6_2? = null
                val controller = receiver as z0_2
                val action = firstArg as String?

                for (command: q6_2 in controller.getAvailableSessionCommands().commands) {
                    // Only commands with code 0 are compared, by custom action; the loop stops at
                    // the first match.
                    if (command.commandCode == 0 && command.customAction.equals(action)) {
                        matchingCommand = command;
                        break;
                    }
                }
                // The command actually sent is a new one built from action and the extras, not
                // matchingCommand; results reach p3_2 on the direct executor, that is, on
                // whichever thread completes the future.
                if (matchingCommand != null && controller.getAvailableSessionCommands().commands.contains(matchingCommand)) {
                    Futures.addCallback(
                        controller.sendCustomCommand(q6_2(action, secondArg as Bundle), Bundle.EMPTY),
                        p3_2(action, 0),
                        MoreExecutors.directExecutor()
                    )
                }
            }

            11 ->{
                val handler = receiver as h4_2
                val  session = handler.c as l4_2
                val controller = firstArg as  y3_2
                // If l accepts the controller the key event is passed on with false; otherwise a
                // dispatch is queued with the controller's remote user info.
                if(session.l(controller)){
                    session.a(secondArg as KeyEvent, false)
                }else {
                    val remoteUserInfo = controller.a_5
                    val dispatcher = session.h
                    dispatcher.c(1, m4_2(dispatcher, 6), remoteUserInfo, true)
                }
                // Cleared in both cases, after the event has been handled or queued.
                handler.b_3 = null
            }



            12 ->{
                val serviceInterface = MediaSessionService.SERVICE_INTERFACE;
                val service = receiver as  MediaSessionService
                val notificationManager = firstArg as r3_2
                val controllerMap = notificationManager.g
                val session = secondArg as a4_2
                // A controller is built at most once per session: containsKey guards the build,
                // and the future is put in the map before any listener is attached, so a second
                // run for the same session skips it.
                val containsKey = controllerMap.containsKey(session)
                val sessionImpl = session.a

                if (!containsKey) {
                    val notificationService = notificationManager.a
                    val listener: q3_2 = q3_2(notificationService, session)
                    val connectionHints = Bundle()
                    connectionHints.putBoolean("androidx.media3.session.MediaNotificationManager", true)
                    val builder: w0_2 =  w0_2(notificationService, sessionImpl.j)
                    builder.setConnectionHints(connectionHints)
                    builder.d = listener
                    builder.e = Looper.getMainLooper()
                    val controllerFuture = builder.buildAsync()
                    controllerMap[session] = controllerFuture
                    // Once controllerFuture completes, f_2 with code 7 runs on
                    // notificationManager.e with the manager, future, listener and session.
                    val onControllerReady = f_2(notificationManager, controllerFuture as a1_2, listener, session, 7)
                    (controllerFuture as r_2<*>).addListener(onControllerReady, notificationManager.e)
                }
                // This assignment runs whether or not a controller was built above.
                sessionImpl.w = a5.f_2(service, 10)
            }

            13 ->{
                val session = receiver as l4_2
                // The status is handed to z5_2.f only while m() returns false.
                if (!session.m()) {
                    val impl = session.t
                    firstArg as l5_2
                    val status = secondArg as z3_2
                    z5_2.f(impl, status)
                }
            }

            14 ->{
                val processor = receiver as  androidx.work.impl.r_2
                val rescheduleFuture = firstArg as l_2
                val wrapper = secondArg as WorkerWrapper
                androidx.work.impl.r_2.l
                // Starts as true, so if get() is interrupted or fails the listeners are told the
                // work needs rescheduling.
                var needsReschedule = true

                try {
                    needsReschedule = rescheduleFuture.b.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }

                // Lookup, removal and listener calls all happen under processor.k, so no other
                // thread can replace the wrapper between the check and the removal.
                synchronized(processor.k) {
                    val id = i0_2.generationalId(wrapper.a_5)
                    val workSpecId = id.a_5
                    // Identity check: the entry is removed only while it is still this wrapper, so
                    // a newer wrapper stored for the same id stays in place.
                    if (processor.b(workSpecId) === wrapper) {
                        processor.a(workSpecId)
                    }

                    x_2.get()
                    androidx.work.impl.r_2.l
                    // Every listener in j gets the generational id and the reschedule flag while
                    // the lock is still held.
                    for (listener in processor.j as ArrayList<androidx.work.impl.f_2>) {
                        listener.onExecuted(id, needsReschedule)
                    }
                }
            }

            // Starts the given work with the runtime extras, which may be null.
            15 ->{
                (receiver as l0_2).a.startWork(firstArg as androidx.work.impl.w_2, secondArg as WorkerParameters.RuntimeExtras?)
            }

            16 ->{
               val brazeFeedFragment = receiver as  BrazeFeedFragment
               // Hands the list view, event and fragment to the fragment's static helper i.
               val event = firstArg as  FeedUpdatedEvent
               BrazeFeedFragment.i(secondArg as ListView, event, brazeFeedFragment)
            }

            17 ->{
               val brazeXamarinFormsFeedFragment = receiver as  BrazeXamarinFormsFeedFragment
               val event = firstArg as FeedUpdatedEvent
               BrazeXamarinFormsFeedFragment.e(secondArg as ListView, event, brazeXamarinFormsFeedFragment)
            }

            18 ->{
                // Note the order: receiver is the View passed first and firstArg the message view
                // passed second.
                val messageView = firstArg as InAppMessageImmersiveBaseView
                InAppMessageImmersiveBaseView.b(receiver as View, messageView, secondArg as ViewParent)
            }

            19 ->{
                val manifest = secondArg as ManifestData
                `CrowdingRepository$getManifest$1`.a(receiver as `CrowdingRepository$getManifest$1`, firstArg as ut.l_2, manifest)
            }

            20 ->{
                val languageData = secondArg as LanguageData
                RealTimeUpdateManager.a(receiver as RealTimeUpdateManager,
                    firstArg as DistributionInfoResponse.DistributionData, languageData)
            }

            21 ->{
                val intent = firstArg as Intent
                val taskCompletionSource = secondArg as gk.k_2
                EnhancedIntentService.a_5
                val service = receiver as EnhancedIntentService
                // The finally block sets the result to null even when handleIntent throws, so
                // anything waiting on the task completion source is released.
                try {
                    service.handleIntent(intent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }

            22 ->{
                // Argument order differs from the fields: the callback in secondArg comes before
                // the String in firstArg.
                Pririmex.c(receiver as Pririmex, secondArg as IPririmexCallback, firstArg as String)
            }

            23 ->{
                val controller = (receiver as dn.q_2).h
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = controller.n
                // Skipped when the crash handler's flag e is set; a null handler counts as not
                // set.
                if (crashHandler == null || !crashHandler.e.get()) {
                    // Whole seconds by integer division, for example 12345 ms gives 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.d()
                    // With no session id nothing is recorded.
                    if (sessionId != null) {
                        val eventData = fn.d_2(sessionId, timestampSeconds, secondArg as Map<String, String>)
                        // thread is the one running this task, captured when run() starts, not
                        // necessarily the one that raised the throwable.
                        controller.m.d(firstArg as Throwable, thread, "error", eventData, false)
                    }
                }
            }

            24 ->{
                val videoSink = receiver as g4.i_2
                val inputFormat = videoSink.c
                // checkStateNotNull throws if no input format is set, so the error is only
                // reported together with a format.
                j3.a_2.checkStateNotNull(inputFormat)
                val videoSinkException = VideoSinkException(secondArg as VideoFrameProcessingException, inputFormat)
                (firstArg as z_2).onError(videoSink, videoSinkException)
            }

            25 ->{
                val videoRenderer = receiver as g4.x_2
                j3.s0_2.SDK_INT
                (videoRenderer.b as u0_2).onVideoInputFormatChanged(
                    firstArg as v_2,
                    secondArg as androidx.media3.exoplayer.l_2?
                )
            }

            26 ->{
              val inputFuture = receiver as c1_2<*>
              val outputFuture = firstArg as o1_2<Any?>
              val function = secondArg as b0<Any?, Any?>
              // An ExecutionException passes on its cause, or itself when the cause is null;
              // cancellation becomes cancel(false); runtime errors and Errors are set directly,
              // and each case ends the task.
              val done: Any? = try {
                  Futures.getDone(inputFuture)
              } catch (e: CancellationException) {
                  outputFuture.cancel(false)
                  return
              } catch (e: ExecutionException) {
                  outputFuture.setException(e.cause ?: e);
                  return
              } catch (e: RuntimeException) {
                  outputFuture.setException(e);
                  return
              } catch (e: Error) {
                  outputFuture.setException(e);
                  return
              }

              try {
                  // setFuture makes the output follow the future that function returns; anything
                  // apply throws fails the output instead.
                  outputFuture.setFuture(function.apply(done))
              } catch (e:Throwable) {
                  outputFuture.setException(e)
              }
            }
            27 ->{
               val future = receiver as o1_2<Any?>
               val task = firstArg as Runnable
               val result = secondArg
               try {
                   // The task runs, and the result is set, only while the future's state a_5 is
                   // not a d_2.
                   if (future.a_5 !is com.google.common.util.concurrent.d_2) {
                       task.run()
                       future.set(result)
                   }
               } catch (e:Throwable) {
                   // Any Throwable from the task fails the future instead of escaping to the
                   // executor.
                   future.setException(e)
               }
            }
            28 ->{
                val loaderCallback = firstArg as n2.o_2
                val executor = secondArg as ThreadPoolExecutor
                val loader = receiver as u_2
                try {
                    val config = n2.f_2.create(loader.a)
                    // A null config is turned into an exception so it takes the same failure path
                    // as any other load error.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    // Loading reuses the executor passed in, which is shut down if anything fails.
                    config.setLoadingExecutor(executor)
                    config.a.load(n2.t_2(loaderCallback, executor))
                } catch (t: Throwable) {
                    // Failure is reported before the executor is shut down, after which it accepts
                    // no new tasks.
                    loaderCallback.onFailed(t)
                    executor.shutdown()
                }
            }

            else->{
                // Every taskType without its own branch ends up here, with receiver cast to
                // q3.k_2.
                val audioRenderer = receiver as q3.k_2
                j3.s0_2.SDK_INT
                (audioRenderer.b as u0_2).onAudioInputFormatChanged(
                    firstArg as v_2,
                    secondArg as androidx.media3.exoplayer.l_2?
                )
            }

         }
    }
}
