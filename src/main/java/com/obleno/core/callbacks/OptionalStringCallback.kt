/*
 * Wraps a nullable (Boolean, String) callback so that calling it does nothing when the callback is
 * null.
 */
package com.obleno.core.callbacks

class OptionalStringCallback(
    private val callback: ((Boolean, String) -> Unit)?
) : ((Boolean, String) -> Unit) {

    override fun invoke(success: Boolean, url: String) {
        callback?.invoke(success, url)
    }
}
