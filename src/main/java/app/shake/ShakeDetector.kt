/*
 * Turns accelerometer samples into a one-shot shake event: each sample is classed as accelerating
 * or not and pushed into a ShakeQueue, and when the queue reports shaking it is cleared and, if
 * running, the weakly held listener is told before the detector stops. start() registers for
 * sensor updates and stop() unregisters, while pause() and resume() only flip running, so samples
 * taken while paused still fill the window without firing.
 */
package app.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.algorithm.DetectorAlgorithm
import app.listener.ShakeDetectorContract
import app.logging.Logger2
import app.queue.ShakeQueue
import com.obleno.common.log.LogType
import java.lang.ref.WeakReference

class ShakeDetector(shakeDetectorSettings: ShakeDetectorSettings, context: Context?) : DetectorAlgorithm,
    SensorEventListener {

    override var listener: WeakReference<ShakeDetectorContract>? = null
    internal var accelerometer: Sensor? = null
    var sensitivity = SENSITIVITY_MEDIUM

    private val sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val window = ShakeQueue(shakeDetectorSettings)
    private var running = false


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Squared acceleration magnitude compared against the squared sensitivity
        val isAccelerating = event.values.let {
            // Samples with fewer than three values never count; at sensitivity 13 the threshold is
            // 169, so (10, 8, 3) gives 173 and counts as accelerating.
            if (it.size >= 3) {
                val x = it[0]
                val y = it[1]
                val z = it[2]
                (x * x + y * y + z * z).toDouble() > sensitivity * sensitivity
            } else {
                false
            }
        }

        window.add(event.timestamp, isAccelerating)

        if (window.isShaking()) {
            window.clear()
            // The window is cleared even while paused, so a shake seen then is dropped rather than
            // reported after resume.
            if (running) {
                listener?.get()?.onDetected(this, null)
                Logger2.log(LogType.d, "ShakeAlgorithm", "Detected")
                stop()
            }
        }
    }

    override fun pause() {
        running = false
        listener?.get()?.onPause(this)
    }

    override fun resume() {
        running = true
        listener?.get()?.onResume(this)
    }

    override fun start() {
        if (accelerometer != null) return
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // A null sensorManager, as from a null context, or a missing accelerometer falls to the
        // elvis branch and reports onError.
        accelerometer?.also { sensor ->
            sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            running = true
            listener?.get()?.onStart(this)
            Logger2.log(LogType.d, "ShakeAlgorithm", "Started")

        } ?: listener?.get()?.onError(this, "Accelerometer cannot be initialized")
    }

    override fun stop() {
        accelerometer?.apply {
            window.clear()
            sensorManager?.unregisterListener(this@ShakeDetector, this)
        }
        accelerometer = null
        running = false
        listener?.get()?.onStop(this)
        listener?.get()?.onCleanup(this)

    }

    companion object {
        /**
         * These are compared with readings in m/s² that include gravity, which is about 9.8 at
         * rest.
         */
        val SENSITIVITY_LIGHT = 11
        val SENSITIVITY_MEDIUM = 13
        val SENSITIVITY_HARD = 15
    }
}
