/*
 * Works as an uncaught-exception handler in one of two modes, and the constructor used picks the
 * mode. In the application mode, the storage manager sees the throwable before it is passed on to
 * the earlier handler. The other mode puts the earlier handler back on the current thread and
 * sends certain reactive-stream errors to the q instance.
 */
package com.cyrolio.audio

import com.uber.rxdogtag.q
import io.reactivex.exceptions.OnErrorNotImplementedException

class CrashHandler : Thread.UncaughtExceptionHandler {

    private val previousHandler: Thread.UncaughtExceptionHandler?
    private val target: Any

    // 0: application handler, 1: RxDogTag error routing
    private val handlerKind: Int

    /**
     * Mode 0: target must be the RayoApplication, because uncaughtException casts it back to reach
     * storageManager.
     */
    constructor(
        app: RayoApplication,
        previousHandler: Thread.UncaughtExceptionHandler?
    ) {
        this.handlerKind = 0
        this.target = app
        this.previousHandler = previousHandler
    }

    constructor(
        previousHandler: Thread.UncaughtExceptionHandler?,
        rxDogTag: q
    ) {
        this.handlerKind = 1
        this.previousHandler = previousHandler
        this.target = rxDogTag
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        when(this.handlerKind) {
            0 -> {
                val storageManager = (this.target as RayoApplication).storageManager
                storageManager.handleSqlCipherException(e)
                // A null earlier handler means the throwable stops here after the storage manager
                // has seen it.
                previousHandler?.uncaughtException(thread, e)
            }
            else -> {
                // Putting the earlier handler back first means any later uncaught error on this
                // thread no longer passes through this handler.
                Thread.currentThread().uncaughtExceptionHandler = previousHandler
                val rxDogTag = this.target as q
                if (e is OnErrorNotImplementedException) {
                    rxDogTag.a(e)
                } else if (e is NullPointerException && "subscribeActual failed" == e.message) {
                    rxDogTag.a(e.cause)
                } else {
                    previousHandler!!.uncaughtException(thread, e)
                }
            }
        }
    }
}
