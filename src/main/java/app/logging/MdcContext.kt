package app.logging

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import logging.Mdc

/**
 * Copies thread local MDC contextMap parameters across coroutines dispatches
 */
class MdcContext(
    // The contextMap is captured here and then copied into the thread that is going
    // to run the coroutine in MdcContext.updateThreadContext
    val contextMap: Map<String, String>? = Mdc.getCopyOfContextMap()
) : AbstractCoroutineContextElement(MdcContext), ThreadContextElement<Map<String, String>?> {

    /**
     * Key of [MdcContext] in [CoroutineContext].
     */
    companion object Key : CoroutineContext.Key<MdcContext>

    override fun restoreThreadContext(context: CoroutineContext, oldState: Map<String, String>?) {
        /**
         * Null means the thread had no MDC map before, so clearing restores that state.
         */
        if (oldState == null) {
            Mdc.clear()
        } else {
            Mdc.setContextMap(oldState)
        }
    }

    /**
     * Returns the thread's previous MDC map so restoreThreadContext can put it back when the
     * coroutine suspends or finishes on this thread.
     */
    override fun updateThreadContext(context: CoroutineContext): Map<String, String>? =
        Mdc.getCopyOfContextMap().also {
            // A null captured map clears the thread's MDC instead of leaving the caller's entries
            // in place.
            if (contextMap == null) {
                Mdc.clear()
            } else {
                Mdc.setContextMap(contextMap)
            }
        }
}
