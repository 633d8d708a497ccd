package com.cyrolio.audio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/**
 * Starts the app as its host does: the stand-in server first, then RayoApplication (created by
 * Robolectric from the manifest) and MainActivity, and lets the main looper settle.
 */
object AppStart {
    /**
     * The stand-in server of one test class, as a JUnit class rule: started, and the app pointed at
     * it, before the class's tests create the application; stopped after them.
     */
    class Server : ExternalResource() {
        private lateinit var stub: StubServer
        fun port() = stub.port()
        fun pusherPort() = stub.pusherPort()
        /** Sends one request to the stand-in server and returns its status code. */
        fun call(method: String, path: String, body: String? = null): Int {
            val connection = URL("http://localhost:${stub.port()}/$path").openConnection() as HttpURLConnection
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            return connection.responseCode
        }
        override fun before() {
            stub = StubServer.start(0)
            System.setProperty("rayo.environment", "local:localhost:${stub.port()}:${stub.pusherPort()}")
        }
        override fun after() = stub.stop()
    }

    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // Native graphics loads its buffer classes on the main thread first, as a device's
        // zygote has them; else an image decoded off the main thread aborts the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).let { it.copyPixelsToBuffer(ByteBuffer.allocate(it.byteCount)) }
        renewComposeMainDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return controller
    }

    /**
     * Compose's main-thread dispatcher is a JVM-wide singleton that outlives an earlier app start
     * (Robolectric issue 9043): it keeps that start's choreographer and, if the reset looper dropped
     * its pending dispatch, waits for it forever. On a device each start is a new process.
     */
    private fun renewComposeMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun set(owner: Any, name: String, value: Any) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set(dispatcher, "choreographer", Choreographer.getInstance())
        set(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
    }

    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** Draws the activity's window into a bitmap and writes it as a PNG file. */
    fun screenshot(activity: MainActivity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
