/*
 * Playback helpers that map a player's status to an error event, read a creative's skip offset and
 * check whether the app is debuggable. They also run suspend blocks synchronously with
 * runBlocking. The block runner they use depends on whether the caller is on the main looper's
 * thread.
 */
package app.ads

import android.content.pm.ApplicationInfo
import android.os.Looper

import xmlstring.AdCreative

import com.ad.core.utils.common.extension.toTimeInSeconds

import com.obleno.common.AdPlayer
import com.obleno.common.log.LogType
import com.obleno.core.notification.DeferredBlockRunner
import com.obleno.core.notification.ImmediateBlockRunner
import com.obleno.core.notification.ScopedBlockRunner
import com.obleno.core.notification.MainThreadBlockRunner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

import app.logging.Logger2

import ad.playback2.AdError
import ad.playback2.AdEvent2
import ad.playback2.PlayerError

import ad.player.AppContextHolder

internal object PlayerUtils {

    /**
     * FAILED maps to PlayerError; any other status, or a null player, maps to AdError.
     */
    fun getErrorEventTypeFromPlayer(player: app.player.AdPlayer?): AdEvent2 =
        when (player?.status()) {
            AdPlayer.Status.FAILED -> PlayerError
            else -> AdError
        }

    fun getSkipOffsetFromStr(creative: AdCreative?, duration: Double?): Double? {
        // The tracking value is first parsed on its own. Only if that yields null is it parsed
        // again against duration. A null creative gives null to both calls.
        return toTimeInSeconds(creative?.tracking?.value) ?: toTimeInSeconds(
            creative?.tracking?.value,
            duration
        )
    }

    fun isDebuggable(): Boolean {
        val applicationInfo: ApplicationInfo? = AppContextHolder.context?.applicationInfo
        // Returns false when no context is available.
        return applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    fun <T> runIfOnMainThread(block: suspend CoroutineScope.() -> T): T {
        // On the main thread the block runs through ScopedBlockRunner. Off it, debuggable builds
        // throw, while other builds log the error and fall back to MainThreadBlockRunner.
        return if (Looper.getMainLooper() == Looper.myLooper()) {
            runBlocking(block = ScopedBlockRunner(block, null))
        } else {
            val message = "This method should be called on the main thread"
            val exception = RuntimeException(message)
            if (PlayerUtils.isDebuggable()) {
                throw exception
            } else {
                Logger2.log(LogType.e, "Utils", "$message: $exception ")
            }
            return runBlocking(block = MainThreadBlockRunner(block, null))
        }
    }

    /**
     * Both branches block the calling thread until the block returns, including the main thread.
     * runBlocking throws InterruptedException if the waiting thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun <T> runOnMainThread(block: suspend CoroutineScope.() -> T): T {
        // Checking if the current thread is the main thread
        return if (Looper.getMainLooper() == Looper.myLooper()) {
            // ImmediateBlockRunner is used when already on the main thread, and
            // DeferredBlockRunner otherwise.
            runBlocking(block = ImmediateBlockRunner(block, null))
        } else {
            runBlocking(block = DeferredBlockRunner(block, null))
        }
    }
}
