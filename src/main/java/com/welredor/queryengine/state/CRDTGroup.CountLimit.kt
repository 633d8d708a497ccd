/*
 * Keeps a keyed group of states to its n largest keys and records the smallest key kept as a
 * cutoff. trim computes a new cutoff, combines it with the stored one via getMax, and filters the
 * map through trimMap.
 */
package com.welredor.queryengine.state

data class CountLimit<K : Comparable<K>>(
    val n: Int,
    val limit: K?,
    val group: Map<K, CRDTState>
) : CRDTCollection<K> {

    override fun isEmpty(): Boolean = limit == null && group.isEmpty()

    override fun map(l: (CRDTState) -> CRDTState): CRDTCollection<K> =
        copy(group = group.mapValues { l(it.value) })

    override fun <Key : Comparable<Key>, V> trimMap(limit: Key?, group: Map<Key, V>): Map<Key, V> =
        DefaultImpls.trimMap(this, limit, group)

    // Keeps the n largest keys and remembers the smallest key kept as the new cutoff
    override fun trim(): CRDTCollection<K> {
        val value =
            if (group.size >= n) {
                // Keys sort ascending, so with 5 keys and n = 3, index 2 is the third largest key,
                // and keeping keys at or above it leaves 3.
                val position = if (group.size >= n) group.size - n else 0

                group.asSequence()
                    .map { it.key }
                    .sortedWith(NaturalOrder())
                    .elementAt(position)
            } else {
                null
            }

        val limit = getMax(value, limit)

        return copy(
            limit = limit,
            group = trimMap(limit, group)
        )
    }

    /**
     * Returns itself unchanged and drops no entries.
     */
    override fun clean(): CRDTCollection<K> = this

    override fun collect(group: Map<K, CRDTState>, l: (CRDTState) -> CRDTState?): Map<K, CRDTState> =
        DefaultImpls.collect(this, group, l)

    override fun collect(l: (CRDTState) -> CRDTState?): CRDTCollection<K> =
        copy(group = DefaultImpls.collect(this, group, l))
}
