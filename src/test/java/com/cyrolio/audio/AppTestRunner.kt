package com.cyrolio.audio

import org.junit.runner.notification.RunNotifier
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox

/**
 * Robolectric as the app's host, with the key store a device has: HostKeyStore is installed
 * before Robolectric creates the application, so RayoApplication opens its encrypted storage
 * (its test classes shadow SQLCipher with HostSqlCipher, so the database opens too). As on a
 * device, the manifest's content providers (Firebase, androidx.startup) are installed before
 * the application's onCreate. Both are undone after the class, so the other tests of the same
 * JVM see the plain host.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private val sandboxes = mutableSetOf<AndroidSandbox>()

    override fun getSandbox(method: FrameworkMethod): AndroidSandbox =
        super.getSandbox(method).also { sandboxes += it; installContentProviders(it, true) }

    override fun run(notifier: RunNotifier) {
        // The platform's last handler of an uncaught exception (which on a device ends the
        // process): here it reports the crash, so Crashlytics' chain doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("App crash in ${thread.name}"); e.printStackTrace() }
        HostKeyStore.install()
        try {
            super.run(notifier)
        } finally {
            HostKeyStore.uninstall()
            sandboxes.forEach { installContentProviders(it, false) }
        }
    }

    private fun installContentProviders(sandbox: AndroidSandbox, install: Boolean) {
        val environment = sandbox.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }
}
