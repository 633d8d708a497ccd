/*
 * Maps any sequence of station ids to their integer ids, keeping their order.
 */
package app.model

import com.cyrolio.domain.model.StationId

fun Iterable<StationId>.getIds(): List<Int> {
    return this.map { it.id }
}
