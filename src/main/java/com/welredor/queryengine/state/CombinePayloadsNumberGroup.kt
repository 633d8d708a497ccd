/*
 * Trims a merged collection and wraps it as a NumberGroup after number-group merges.
 */
package com.welredor.queryengine.state

internal object CombinePayloadsNumberGroup : (CRDTCollection) -> NumberGroup {
    override fun invoke(d: CRDTCollection): NumberGroup = NumberGroup(d.trim())
}
