/*
 * Keyed collection of states. trim walks the keys from highest down until the unbounded groups
 * seen hold at least n distinct value keys. It stores getMax of that cutoff and the old limit as
 * the new limit, and passes the result to trimMap. The other operations rewrite only the map
 * values.
 */
package com.welredor.queryengine.state

internal data class UniqueLimit(val n: Int, val limit: Comparable<Any>?, val group: Map<Comparable<Any>, CRDTState>) :
  CRDTCollection {
  override fun collect(f: (CRDTState) -> CRDTState?): CRDTCollection = copy(group = group.collect(f))

  override fun trim(): CRDTCollection {
    val values = mutableSetOf<Comparable<Any>>()

    val sorted = group.toList()
      .sortedWith(DescendingKeyComparator())

    // The cutoff starts at the top key, so if no entry is an unbounded group it stays there. It is
    // null only when group is empty.
    var latestLimit: Comparable<Any>? = sorted.firstOrNull()?.first
    for ((key, state) in sorted) {
      // entries without an unbounded group neither add values nor move the limit
      val unbounded = state.asUnboundedGroup() ?: continue
      // The set counts each value key once, so a value that appears in several groups counts
      // toward n only once.
      values.addAll(unbounded.value.keys)
      latestLimit = key
      // if this bound gives at least N, use it, otherwise keep adding
      if (values.size >= n) break
    }

    val max = getMax(latestLimit, limit)

    return copy(limit = max, group = trimMap(max, group))
  }

  internal class DescendingKeyComparator : Comparator<Pair<Comparable<Any>, CRDTState>> {
    override fun compare(g1: Pair<Comparable<Any>, CRDTState>, g2: Pair<Comparable<Any>, CRDTState>): Int {
      return compareValues(g2.first, g1.first)
    }
  }

  override fun clean(): CRDTCollection = this

  override fun isEmpty(): Boolean = this.limit == null && this.group.isEmpty()

  override fun map(f: (CRDTState) -> CRDTState): CRDTCollection = copy(group = group.mapValues { f(it.value) })
}
