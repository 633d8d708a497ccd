/*
 * Trims a merged collection and wraps it as a StringGroup after string-group merges.
 */
package com.welredor.queryengine.state

internal object CombinePayloadsStringGroup : (CRDTCollection) -> StringGroup {
    override fun invoke(d: CRDTCollection): StringGroup = StringGroup(d.trim())
}
