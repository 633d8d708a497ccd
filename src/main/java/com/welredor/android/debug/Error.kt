/*
 * A failure with an optional code and message, whose status always reads Failed.
 */
package com.welredor.android.debug

data class Error(val code: Int?, val message: String) : StatusProvider {
    override val statusString: String
        get() = "Failed"
}
