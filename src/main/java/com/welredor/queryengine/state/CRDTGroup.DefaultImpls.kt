/*
 * Shared helpers the collections delegate to. trimMap filters a map by a cutoff key, collect
 * rewrites values and drops those mapped to null, and clean returns its input.
 */
package com.welredor.queryengine.state

import java.util.HashMap

object DefaultImpls {
  @JvmStatic
  fun <K, Key : Comparable<Key>, V> trimMap(
          collection: CRDTCollection<K>,
          limit: Key?,
          group: Map<Key, V>,
  ): Map<Key, V> =
    limit?.let { cutoff ->
      val newGroup = HashMap<Key, V>(group.size, 1.0f)
      // Keys equal to the cutoff are kept. A null limit returns the input map itself, unfiltered.
      group.forEach {
        if (it.key >= cutoff) {
          newGroup[it.key] = it.value
        }
      }
      newGroup
    }
      ?: group

  @JvmStatic
  fun <K> collect(
          collection: CRDTCollection<K>,
          group: Map<K, CRDTState>,
          l: (CRDTState) -> CRDTState?
  ): Map<K, CRDTState> = HashMap<K, CRDTState>(group.size, 1.0f).also { newGroup ->
    group.forEach { key, value ->
      val newValue = l(value)
      if (newValue != null) {
        newGroup[key] = newValue
      }
    }
  }

  @JvmStatic
  fun <K> clean(collection: CRDTCollection<K>): CRDTCollection<K> = collection
}
