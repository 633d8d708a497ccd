/*
 * Adapts a one-argument callback into a coroutine resume, handing the received list back as a
 * successful result.
 */
package com.obleno.common.callbacks

import kotlin.Result
import kotlin.coroutines.Continuation

class AddressListCallback(private val cont: Continuation<List<*>>) : (List<*>) -> Unit {
    override fun invoke(addresses: List<*>) {
        cont.resumeWith(Result.success(addresses))
    }
}
