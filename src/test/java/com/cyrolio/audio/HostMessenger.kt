package com.cyrolio.audio

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host hands a service connection no binder when nothing serves the bound service (here the
 * Firebase sessions lifecycle service, which the app's manifest does not declare). A Messenger on
 * that missing binder fails as a device's Messenger on a dead binder does, with RemoteException,
 * which its callers handle; without this its NullPointerException ends the test JVM.
 */
@Implements(Messenger::class)
class HostMessenger {
    @RealObject private lateinit var real: Messenger

    @Implementation
    fun send(message: Message) {
        if (ReflectionHelpers.getField<Any?>(real, "mTarget") == null) throw RemoteException("no binder")
        reflector(MessengerReflector::class.java, real).send(message)
    }

    @ForType(Messenger::class)
    private interface MessengerReflector {
        @Direct fun send(message: Message)
    }
}
