/*
 * Three wait-time states; only Queued carries a response range.
 */
package app.waittime

sealed class WaitTimeState {
    object Unknown: WaitTimeState()
    data class Queued(val responseTime: ResponseTime): WaitTimeState()
    object Assigned: WaitTimeState()
}
