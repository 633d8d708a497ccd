/*
 * Wraps a keyed group of states with no size cap, so trimming returns it unchanged, while map and
 * collect rewrite values through the shared helpers.
 */
package com.welredor.queryengine.state

data class Unbounded<K>(val value: Map<K, CRDTState>) : CRDTCollection<K> {

    override fun isEmpty(): Boolean = value.isEmpty()

    override fun map(l: (CRDTState) -> CRDTState): CRDTCollection<K> =
        copy(value = value.mapValues { l(it.value) })

    override fun <Key : Comparable<Key>, V> trimMap(limit: Key?, group: Map<Key, V>): Map<Key, V> =
        DefaultImpls.trimMap(this, limit, group)

    override fun trim(): CRDTCollection<K> = this

    /**
     * Drops entries whose state value is NoValue and cleans every remaining state.
     */
    override fun clean(): CRDTCollection<K> = collect {
      if (it.value is NoValue) null else it.clean()
    }

    override fun collect(group: Map<K, CRDTState>, l: (CRDTState) -> CRDTState?): Map<K, CRDTState> =
        DefaultImpls.collect(this, group, l)

    override fun collect(l: (CRDTState) -> CRDTState?): Unbounded<K> =
        copy(value = DefaultImpls.collect(this, value, l))
}
