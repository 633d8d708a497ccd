package com.cyrolio.audio

import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import androidx.media3.session.MediaSession
import java.util.concurrent.Executor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's service binding: as a device does, a bind to a service of the app's manifest
 * creates that service once and hands its binder to the connection (Robolectric alone connects
 * every bind to nothing).
 */
@Implements(Instrumentation::class)
class HostServices : ShadowInstrumentation() {

    @Implementation
    override fun bindService(intent: Intent, serviceConnection: ServiceConnection, flags: Int): Boolean {
        // A service is created on the main thread: a bind from another thread connects later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { bindService(intent, serviceConnection, flags) }
            return true
        }
        prepare(intent)
        return super.bindService(intent, serviceConnection, flags)
    }

    @Implementation
    override fun bindService(intent: Intent, flags: Int, executor: Executor, serviceConnection: ServiceConnection): Boolean {
        prepare(intent)
        return super.bindService(intent, flags, executor, serviceConnection)
    }

    private fun prepare(intent: Intent) {
        val application = RuntimeEnvironment.getApplication()
        // An explicit intent names its service whatever the service's filters say, as on a device.
        val info = intent.component?.let { runCatching { application.packageManager.getServiceInfo(it, 0) }.getOrNull() }
            ?: application.packageManager.resolveService(intent, 0)?.serviceInfo ?: return
        if (info.packageName != application.packageName) return
        val component = ComponentName(info.packageName, info.name)
        // A service left by an earlier test belongs to an application that is gone, as after its
        // process died: it is dropped, and so are the media sessions that media3 keeps in a static
        // map (a device would start a fresh process with empty statics).
        if (services[component]?.get()?.application?.let { it !== application } == true) {
            services.remove(component)
            (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
        val service = services.getOrPut(component) {
            Robolectric.buildService(Class.forName(info.name).asSubclass(Service::class.java), intent).create()
        }.get()
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
    }

    companion object {
        private val services = mutableMapOf<ComponentName, ServiceController<out Service>>()

        /** The running service of [type] that a bind created. */
        fun <T : Service> created(type: Class<T>): T = type.cast(services.values.single { type.isInstance(it.get()) }.get())
    }
}
