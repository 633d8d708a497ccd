/*
 * Collects date-time fields one at a time and turns them into a ktor GMTDate; build throws if any
 * field, month included, was never set.
 */
package app.date

import io.ktor.util.date.GMTDate
import io.ktor.util.date.Month

@Suppress("MemberVisibilityCanBePrivate")
class GmtDateBuilder {
    var seconds: Int? = null
    var minutes: Int? = null
    var hours: Int? = null
    var dayOfMonth: Int? = null
    lateinit var month: Month
    var year: Int? = null

    fun build(): GMTDate = GMTDate(
        seconds!!,
        minutes!!,
        hours!!,
        dayOfMonth!!,
        month,
        year!!
    )
}
