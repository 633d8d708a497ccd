/*
 * Records one tagged alias entry with its optional expiry and whether inserting it succeeded or
 * found it already expired.
 */
package com.welredor.android.debug

import java.util.Date

data class Identification(
    override val tag: String,
    override val alias: String,
    val expiry: Date?,
    override val priority: Int?,
    override val time: Date,
    val insertionResult: InsertionResult,
) : TaggedAlias {

    enum class InsertionResult {
        Success,
        AlreadyExpired,
    }
}
