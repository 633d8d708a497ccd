/*
 * Keyed collection of states under an optional key. trim passes a non-null key to trimMap and
 * keeps that same key, while a null key returns the collection unchanged.
 */
package com.welredor.queryengine.state

internal data class Windowed(val key: Comparable<Any>?, val group: Map<Comparable<Any>, CRDTState>) : CRDTCollection {
  override fun collect(f: (CRDTState) -> CRDTState?): CRDTCollection = copy(group = group.collect(f))

  override fun trim(): CRDTCollection = key?.let { copy(key = it, group = trimMap(it, group)) } ?: this

  override fun clean(): CRDTCollection = this

  override fun isEmpty(): Boolean = key == null && group.isEmpty()

  override fun map(f: (CRDTState) -> CRDTState): CRDTCollection = copy(group = group.mapValues { f(it.value) })
}
