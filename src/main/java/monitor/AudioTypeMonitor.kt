package monitor

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * Watches the audio outputs: [type] is true while an outside output (Bluetooth, USB or a car's
 * bus) is attached, where playback goes on with the app in the background.
 */
class AudioTypeMonitor(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val type: LiveData<Boolean> = object : LiveData<Boolean>(false) {
        private val callback = object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) = update()
            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) = update()
        }

        private fun update() {
            value = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type in OUTSIDE_TYPES }
        }

        override fun onActive() {
            update()
            audioManager.registerAudioDeviceCallback(callback, Handler(Looper.getMainLooper()))
        }

        override fun onInactive() {
            audioManager.unregisterAudioDeviceCallback(callback)
        }
    }

    private companion object {
        val OUTSIDE_TYPES = setOf(
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
            AudioDeviceInfo.TYPE_USB_DEVICE,
            AudioDeviceInfo.TYPE_BUS,
        )
    }
}
