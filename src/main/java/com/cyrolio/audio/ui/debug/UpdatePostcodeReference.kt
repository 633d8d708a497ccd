/*
 * Binds updatePostcode of a DebugDrawerViewModel as a function value that takes the new postcode
 * as a String.
 */
package com.cyrolio.audio.ui.debug

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdatePostcodeReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    DebugDrawerViewModel::class.java,
    "updatePostcode",
    "updatePostcode(Ljava/lang/String;)V",
    0
), Function1<String, Any?> {
    /**
     * Empty or blank postcodes reach updatePostcode unchanged.
     */
    override fun invoke(postcode: String): Unit = (receiver as DebugDrawerViewModel).updatePostcode(postcode)
}
