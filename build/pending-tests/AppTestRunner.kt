package com.cyrolio.audio

import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric as the app's host, with the key store a device has: HostKeyStore is installed
 * before Robolectric creates the application, so RayoApplication opens its encrypted storage
 * (its test classes shadow SQLCipher with HostSqlCipher, so the database opens too). The key
 * store is removed after the class, so the other tests of the same JVM see the plain host.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun run(notifier: RunNotifier) {
        HostKeyStore.install()
        try {
            super.run(notifier)
        } finally {
            HostKeyStore.uninstall()
        }
    }
}
