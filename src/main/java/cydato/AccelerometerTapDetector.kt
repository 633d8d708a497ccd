/*
 * Collects accelerometer samples into three per-axis buffers and a matching timestamp buffer whose
 * length is set in start(). Once the buffers are full, each later event first checks whether both
 * states equal a_2.DONE_TRUE. If they do, it reports a detection and stops. Otherwise it drops the
 * oldest 45% of samples so that filling can resume. start() must run before events arrive, because
 * the buffers are empty until then. Listener callbacks go through a weak reference and are skipped
 * if it has been cleared.
 */
package cydato

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.obleno.dalteren.f.a_2
import detector.DetectorAlgorithm
import detectorcontract.ShakeDetectorContract
import java.lang.ref.WeakReference

class AccelerometerTapDetector(context: Context?) : DetectorAlgorithm, SensorEventListener {

    companion object {
        init {
            // The native library may be unavailable; a failed load is ignored.
            try {
                System.loadLibrary("kiss-fft-lib")
            } catch (err: Throwable) {
                //nothing to do - continue
            }
        }
        const val DEVICE_FREQUENCY_MIN = 180
        const val TAP_FREQUENCY_MIN = 50
        const val TAP_FREQUENCY_MAX = 150
        const val MAX_INTERVAL_BETWEEN_TAPS = 500000000.0
        const val MIN_INTERVAL_BETWEEN_TAPS = 115000000.0
    }

    override fun getListener(): WeakReference<ShakeDetectorContract>? = listener

    private var sensor: Sensor? = null

    private val sensorManager: SensorManager?

    private var listener: WeakReference<ShakeDetectorContract>? = null

    /**
     * This is a buffer length in samples, not a time: 1_000_000 divided by the sensor's minDelay
     * in microseconds.
     */
    private var sampleIntervalUs = 0

    private var sampleCount = 0

    /**
     * Holds the x, y and z axes. They stay empty until start() sizes them.
     */
    private val buffer: Array<DoubleArray> = arrayOf(
        DoubleArray(0),
        DoubleArray(0),
        DoubleArray(0),
    )

    /**
     * Holds event timestamps at the same indices as the axis buffers.
     */
    private var bufferTimes: LongArray = LongArray(0)

    private var currentState = a_2.INITIALIZED
    private var lastState = a_2.INITIALIZED

    init {
        // A null context or another service type leaves this null, so start() ends in onError.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    override fun setListener(listener: WeakReference<ShakeDetectorContract>?) {
        this.listener = listener
    }

    override fun start() {
        // If already started, the call does nothing, so the listener is not registered twice.
        if (sensor != null) return
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        sensor?.let {
            // A minDelay of 0 means the sensor reports only on change. That case falls through to
            // the error path.
            if (it.minDelay != 0) {
                sampleIntervalUs = 1_000_000 / it.minDelay
                // An odd length is raised to the next even value, for example minDelay 3000 gives
                // 333, which becomes 334.
                if (sampleIntervalUs % 2 == 1) sampleIntervalUs++
                sampleCount = 0

                currentState = a_2.INITIALIZED
                lastState = a_2.INITIALIZED

                for (i in 0 until 3)
                    buffer[i] = DoubleArray(sampleIntervalUs)

                bufferTimes = LongArray(sampleIntervalUs)

                // Delivery uses SENSOR_DELAY_GAME, so the actual rate may differ from the rate
                // used to size the buffers.
                sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
                listener?.get()?.onStart(this)
                return
            }
        }
        // This is reached when there is no accelerometer or minDelay is 0.
        sensor = null
        listener?.get()?.onError(this, "Accelerometer cannot be initialized")
    }

    override fun stop() {
        // onStop and onCleanup are sent even when start() never succeeded.
        sensor?.let { sensorManager?.unregisterListener(this, it) }
        sensor = null
        listener?.get()?.onStop(this)
        listener?.get()?.onCleanup(this)
    }

    /**
     * Only the listener is notified; the sensor stays registered and keeps delivering samples.
     */
    override fun pause() {
        listener?.get()?.onPause(this)
    }

    override fun resume() {
        listener?.get()?.onResume(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        if (sampleCount < sampleIntervalUs) {
            for (i in 0 until 3) {
                // Events with fewer than three values are padded with 0.0.
                buffer[i][sampleCount] = if (i < event.values.count())
                    event.values[i].toDouble()
                else
                    0.0
            }
            bufferTimes[sampleCount] = event.timestamp
            sampleCount++
        } else {
            // The states are checked only when the buffers are full, never during filling.
            if (currentState == a_2.DONE_TRUE && lastState == a_2.DONE_TRUE) {
                listener?.get()?.onDetected(this, null)
                stop()
                return
            }

            // Drop the oldest samples and move the remaining ones to the front of the buffers
            val step = (sampleIntervalUs * 0.45).toInt()
            // With a length of 200, step is 90, so samples 90 to 199 move to indices 0 to 109.
            for (i in 0..2)
                System.arraycopy(buffer[i], step, buffer[i], 0, bufferTimes.size - step)
            System.arraycopy(bufferTimes, step, bufferTimes, 0, bufferTimes.size - step)
            // Filling resumes after the kept samples; the event that triggered the shift is not
            // stored.
            sampleCount = bufferTimes.size - step
        }
    }
}
