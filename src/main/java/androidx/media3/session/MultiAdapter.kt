/*
 * Packs many single-method callbacks into one class. In the methods that have several branches,
 * kind picks the behaviour, and methods without a branch act the same for every instance. It
 * covers AES-CMAC parameter serialization and primitive construction, task completion handling,
 * work-future failure, view animation, easing, splash exit, event encoding, CMCD configuration and
 * a four-letter frame check.
 */
package androidx.media3.session

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Editable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.media3.common.MediaItem
import androidx.work.Logger
import chunkedmac.ChunkedAesCmac
import cmcd.CmcdConfiguration
import cmcd.CmcdConfigurationFactory
import coil.request.ImageRequest
import com.cyrolio.audio.SplashExitAnimatorListener
import com.cyrolio.data.util.logError
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.firebase.messaging.MessagingEventEncoding
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.gson.internal.CallbackSwitch
import crypto.Key
import crypto.Parameters
import easing.EasingCurve
import functional.ValueConsumer
import id3.FramePredicate
import io.ClientEventExtension
import mac.AesCmacKey
import mac.AesCmacParameters
import mac.AesCmacProtoSerialization
import motion.EasingInterpolator
import proto.AesCmacKeyFormat
import proto.AesCmacParams
import proto.KeyTemplate
import reports.StoredReport
import tasks.Continuation
import tasks.OnCompleteListener
import tasks.Task
import transport.PayloadTransformer
import java.security.GeneralSecurityException
import java.util.UUID
import java.util.concurrent.ExecutorService

class MultiAdapter(val kind: Int) :
    PayloadTransformer<Any?, Any>,
    CallbackToFutureAdapter.Resolver<Any?>,
    ValueConsumer<Any?>,
    coil.EventListener.Factory,
    coil3.EventListener.Factory,
    SplashScreen.OnExitAnimationListener,
    OnCompleteListener<Any?>,
    MultiViewUpdateListener.Listener,
    TextInputLayout.LengthCounter,
    Continuation<Any?, Any?>,
    FramePredicate,
    EasingInterpolator,
    CmcdConfigurationFactory,
    PrimitiveConstructor.PrimitiveConstructionFunction<Key, ChunkedAesCmac>,
    ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization> {
    /**
     * The source argument is dropped, and only kind is kept.
     */
    constructor(source: Any?, kind: Int) : this(kind)

    /**
     * Both image-loader factories return NONE for every request, whatever kind is.
     */
    override fun create(request: coil3.request.ImageRequest): coil3.EventListener = coil3.EventListener.NONE

    override fun create(request: ImageRequest): coil.EventListener = coil.EventListener.NONE

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(p: Parameters): Serialization {
        // Tag size goes into the params and key size into the key format, whose bytes become the
        // template value. The variant maps to the output prefix type. Any Parameters that are not
        // AesCmacParameters fail this cast with ClassCastException rather than
        // GeneralSecurityException.
        p as AesCmacParameters
        val template = KeyTemplate.newBuilder()
        template.typeUrl = "type.googleapis.com/google.crypto.tink.AesCmacKey"
        val format = AesCmacKeyFormat.newBuilder()
        val params = AesCmacParams.newBuilder()
        params.tagSize = p.tagSizeBytes
        format.params = params.build()
        format.keySize = p.keySizeBytes
        template.value = format.build().toByteString()
        template.outputPrefixType = AesCmacProtoSerialization.toProtoOutputPrefixType(p.variant)
        return ProtoParametersSerialization.create(template.build())
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(input: Key): ChunkedAesCmac {
        // The same cast rule applies here: only an AesCmacKey yields a ChunkedAesCmac.
        input as AesCmacKey
        return ChunkedAesCmac(input)
    }

    override fun onComplete(p: Task<Any?>) {
        // Logs a task that failed or was canceled, and a successful task stays silent.
        if (!p.isSuccessful || p.isCanceled) {
            logError(
                "FeatureFlagRepo",
                "fetchAndActivate failed",
                p.exception
            )
        }
    }

    override fun then(p: Task<Any?>): Any? {
        // Kinds 15 and 14 ignore the task and return -1 and 403.
        when (kind) {
            15 -> return -1
            14 -> return 403
            else -> {
                // Returns true for any successful task, whether or not the delete succeeded, and
                // false for a failed task. A successful result that is not a StoredReport throws
                // ClassCastException.
                if (p.isSuccessful) {
                    val report = p.result as StoredReport
                    val file = report.getReportFile()

                    if (file.delete()) {
                        file.path
                    } else {
                        file.path
                    }
                    return true
                } else {
                    val failure = p.exception

                    return false
                }
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Both branches fail the future at once and return a label that CallbackToFutureAdapter
        // uses to describe it. Kind 2 fails with IllegalStateException, and every other kind fails
        // with IllegalArgumentException.
        when (kind) {
            2 -> {
                completer.setException(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
                return "default failing getForegroundInfoAsync"
            }

            else -> {
                Logger.get()
                completer.setException(IllegalArgumentException("startWork() shouldn't never be called on RemoteListenableWorker"))
                return "RemoteListenableWorker Failed Future"
            }
        }
    }

    override fun countLength(input: Editable?): Int {
        // A null Editable counts as length 0.
        return input?.length ?: 0
    }

    override fun accept(input: Any?) {
        // Kind 0 clears the player's items. Any other kind shuts input down as an ExecutorService,
        // so passing the wrong object throws ClassCastException.
        when (kind) {
            0 -> (input as SessionPlayerWrapper).clearMediaItems()
            else -> (input as ExecutorService).shutdown()
        }
    }

    override fun onAnimationUpdate(input: ValueAnimator, view: View) {
        // The animator must produce Float values. Kind 9 moves the view along x, 11 along y, and
        // any other kind sets alpha. Kind 10 scales both axes by the same value, so 0.5 halves the
        // width and the height.
        when (kind) {
            9 -> ((input.animatedValue) as Float).let { view.translationX = it }
            10 -> ((input.animatedValue) as Float).let {
                view.scaleX = it
                view.scaleY = it
            }

            11 -> ((input.animatedValue) as Float).let { view.translationY = it }
            else -> ((input.animatedValue) as Float).let { view.alpha = it }
        }
    }

    /**
     * Kinds 19 to 24 pick a named curve and any other kind a custom spline. The curve is evaluated
     * at input widened to Double, and the result is narrowed back to Float.
     */
    override fun getInterpolation(input: Float) = when (kind) {
        19 -> EasingCurve.getInterpolator("standard")
        20 -> EasingCurve.getInterpolator("accelerate")
        21 -> EasingCurve.getInterpolator("decelerate")
        22 -> EasingCurve.getInterpolator("linear")
        23 -> EasingCurve.getInterpolator("anticipate")
        24 -> EasingCurve.getInterpolator("overshoot")
        else -> EasingCurve.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)")
    }.get(input.toDouble()).toFloat()

    override fun onSplashScreenExit(provider: SplashScreenViewProvider) {
        // Fades the splash view from opaque to transparent over 200 ms at constant speed. The
        // listener receives the provider along with the animator's callbacks.
        ObjectAnimator.ofFloat(provider.view, View.ALPHA, 1f, 0f).also {
            it.interpolator = LinearInterpolator()
            it.duration = 200
            it.addListener(SplashExitAnimatorListener(provider))
        }.start()
    }

    override fun apply(input: Any?): Any {
        // Kind 16 encodes a ClientEventExtension with the messaging encoder. Every other kind
        // encodes a SessionEvent as text and returns its UTF-8 bytes.
        when (kind) {
            16 -> {
                input as ClientEventExtension
                return MessagingEventEncoding.ENCODER.encode(input)
            }

            else -> {
                input as SessionEvent

                val payloadEncoder = SessionEvents.SESSION_EVENT_ENCODER
                val encoded = payloadEncoder.encode(input)

                input.eventType.name
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Each call draws a new random UUID, so two calls for the same item differ. A null mediaId
     * becomes an empty string.
     */
    override fun createCmcdConfiguration(p: MediaItem): CmcdConfiguration =
        CmcdConfiguration(UUID.randomUUID().toString(), p.mediaId ?: "", CallbackSwitch(9), 0)

    /**
     * Because && binds tighter than ||, this is two alternatives: c, m and d spell COM with u
     * equal to M, or they spell MLL with u equal to T. A p of 2 waives the check on u, so p=2,
     * c=67, m=79, d=77, u=0 gives true, while p=3 with the same values gives false.
     */
    override fun evaluate(
        p: Int,
        c: Int,
        m: Int,
        d: Int,
        u: Int
    ) =
        c == 67 && /* C */
                m == 79 && /* O */
                d == 77 && /* M */
                (u == 77 || p == 2) /* M */ ||
                c == 77 && /* M */
                m == 76 && /* L */
                d == 76 && /* L */
                (u == 84 || p == 2) /* T */
}
