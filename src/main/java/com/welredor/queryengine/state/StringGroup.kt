/*
 * Same shape as the numeric group but keyed by String: a plain map becomes an unbounded group, and
 * every transform delegates to the collection and rewraps the result.
 */
package com.welredor.queryengine.state

data class StringGroup(override val value: CRDTCollection) : KeyedCRDTState {
  constructor(map: Map<String, CRDTState>) : this(CRDTGroup.Unbounded(map))

  override fun collect(f: (Any?) -> Any?): CleanableState =
    withValue(value.collect(f))

  override fun map(f: (Any?) -> Any?): KeyedCRDTState =
    withValue(value.map(f))

  override fun isEmpty(): Boolean =
    value.isEmpty()

  override fun clean(): KeyedCRDTState =
    withValue(value.clean())

  fun withValue(value: CRDTCollection): StringGroup =
    StringGroup(value)
}
