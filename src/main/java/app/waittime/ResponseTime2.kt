/*
 * Holds a response time range as lower and upper bounds.
 */
package app.waittime

data class ResponseTime(
    val lower: Long,
    val upper: Long
)
