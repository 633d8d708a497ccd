/*
 * Implements many callback interfaces in one class, giving each a small fixed behaviour. The mode
 * given at construction only affects extract, log and then; every other method ignores it. The
 * work ranges from releasing media objects, creating DRM sessions with a fallback, serialising
 * metrics and ranking codecs to decoding images and reporting device type or installer. Several
 * callbacks are empty, or return their input unchanged.
 */
package firebase

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.image.ImageDecoderException
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.perf.v1.PerfMetric
import app.json.s0_2
import java.io.IOException
import java.util.UUID
import logging.Logger2
import r3.d0_2
import r3.f0_2
import r3.l0_2
import r3.s_2
import r3.w_2
import v3.u_2
import v3.y_2
import v3.z_2
import player.source.f1_2

class MultiHandler(@JvmField val mode: Int) : xo.e_2<Any?, Any?>, s_2, d0_2, u3.b, v3.k_2, u_2<Any?>, y_2,
    wh.i_2<Any?>, w4.a_2, xm.h_2, xn.a_2<Any?>, gk.i_2<Any?, Any?>, j3.i_2<Any?>, gw.c_2, wh.l_2, gk.f_2 {
    /**
     * The item must be an f1_2, and its b member is released.
     */
    override fun accept(t: Any?) {
        (t as f1_2).b.release()
    }

    /**
     * If the DRM cannot be created, the failure is logged and w_2(0) is returned instead of
     * throwing.
     */
    override fun acquireExoMediaDrm(uuid: UUID?): f0_2 {
        return try {
            l0_2.newInstance(uuid)
        } catch (e: UnsupportedDrmException) {
            j3.y_2.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".")
            w_2(0)
        }
    }

    override fun apply(t: Any?): Any? {
        return (t as PerfMetric).toByteArray()
    }

    override fun b(t: Any?): Int {
        val name: String = (t as v3.s_2).name
        // Returns 1 for names starting with OMX.google or c2.android, so "c2.android.aac.decoder"
        // gives 1. Returns -1 only for the raw MTK audio decoder below SDK 26, and 0 for all other
        // names.
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            1
        } else if (s0_2.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
    }

    override fun decode(data: ByteArray, length: Int): Bitmap {
        return try {
            // A parser failure is wrapped with a message giving both the array size and the
            // requested length; an IOException is wrapped without one.
            m3.b.decode(data, length, null, -1)
        } catch (e: ParserException) {
            throw ImageDecoderException(
                "Could not decode image data with BitmapFactory. " +
                    "(data.length = " + data.size + ", input length = " + length + ")",
                e
            )
        } catch (e: IOException) {
            throw ImageDecoderException(e)
        }
    }

    /**
     * Every combination of arguments gives false.
     */
    override fun evaluate(h: Int, i: Int, j: Int, k: Int, l: Int): Boolean {
        return false
    }

    override fun extract(o: Any?): String {
        val context = o as Context
        // Mode 0 checks device features in a fixed order and the first match wins, so a device
        // reporting both TV and watch gives "tv", and one reporting none gives an empty string.
        return when (mode) {
            0 -> if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                "tv"
            } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                "watch"
            } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                "auto"
            } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                "embedded"
            } else {
                ""
            }

            else -> {
                val installerPackageName: String? = context.packageManager.getInstallerPackageName(
                    context.packageName
                )
                // Any other mode returns an empty string when no installer is recorded; otherwise
                // the installer name is passed through FirebaseCommonRegistrar.a.
                if (installerPackageName != null) {
                    FirebaseCommonRegistrar.a(installerPackageName)
                } else {
                    ""
                }
            }
        }
    }

    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<v3.s_2> {
        return z_2.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
    }

    override fun handle(event: xn.c_2<Any?>) {
    }

    override fun log(message: String) {
        // All three branches log the same tag and message, so the mode does not change the output.
        when (mode) {
            16 -> Logger2.i("HttpLoggingInterceptor", message)
            17 -> Logger2.i("HttpLoggingInterceptor", message)
            else -> Logger2.i("HttpLoggingInterceptor", message)
        }
    }

    /**
     * This and the other empty callbacks deliberately do nothing with their arguments.
     */
    override fun onFailure(it: Exception) {}
    override fun onLoudnessParameterUpdate(parameters: Bundle): Bundle {
        return parameters
    }

    override fun onSchedule(it: Exception?) {}
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.getComponents()
    }

    override fun release() {
    }

    /**
     * Each branch casts the value, so a wrong type throws, and then returns a task already
     * completed with null. Mode 12 expects zo.e_2 and every other mode expects zo.f_2.
     */
    override fun then(value: Any?): gk.j_2<Any?> {
        return when (mode) {
            12 -> {
                value as zo.e_2
                gk.m_2.forResult(null)
            }
            13 -> {
                value as zo.f_2
                gk.m_2.forResult(null)
            }
            else -> {
                value as zo.f_2
                gk.m_2.forResult(null)
            }
        }
    }
}
