/*
 * Merges two CRDT states structurally. Append, delta and join each choose a StateAlgebra and a
 * per-key combiner, and combineStates hands the two root nodes to ExtendedAlgebra.flatMap2 with
 * combineGroups as the merge step. combineGroups requires both sides to be the same group variant
 * and merges their keyed children through combineMaps. combineMaps sorts each map's entries, zips
 * them with mergeSortedPairs and calls the combiner once per key, passing null for a side that
 * lacks it. combineNodes merges leaf tuples by cutting their values with splitAt and applying the
 * command list in order through applyOperations.
 */
package com.welredor.queryengine.state

import kotlin.math.max

object CRDTStateMerger : CRDTAlgebra {
  /**
   * Shared typed empty list that splitAt returns as the second half when nothing is left over.
   */
  val emptyList: List<Nothing> = emptyList()

  override fun append(r: CRDTState, s: CRDTState): CRDTState =
    combineStates(Combination.Append, r, s, appendCombiner)

  /**
   * Unlike append and join, delta passes StateMerger itself as the query algebra, paired with
   * deltaCombiner.
   */
  override fun delta(r: CRDTState, s: CRDTState): CRDTState =
    combineStates(StateMerger, r, s, deltaCombiner)

  override fun join(r: CRDTState, s: CRDTState): CRDTState =
    combineStates(Combination.Join, r, s, joinCombiner)

  /**
   * The combiner p is not called here; it is threaded through combineGroups down to combineMaps,
   * where it runs once per key present on either side.
   */
  fun combineStates(
    query: StateAlgebra,
    r: CRDTState,
    s: CRDTState,
    p: (CRDTState?, CRDTState?) -> CRDTState?,
  ): CRDTState =
    CRDTState(
      ExtendedAlgebra.flatMap2(query, r.node, s.node) { a, b -> combineGroups(a, b, p) },
    )

  fun combineNodes(
    query: StateAlgebra,
    s: ExtendedAlgebra<StateNode?>,
    k: ExtendedAlgebra<StateNode?>,
    commands: List<CountedValue>,
  ): ExtendedAlgebra<StateNode>? {
    // merges the two nodes, scheduling the commands against their values
    val e: (StateNode?, StateNode?) -> ExtendedAlgebra<StateNode> = { x, y ->
      if (x == null && y == null) {
        // both deleted, delete
        NoValue.INSTANCE
      } else {
        // At least one side exists here. Commands come from x when it has them and from y
        // otherwise. Each side's tuple values, or an empty list when the side is absent or not a
        // Tuple, go to applyOperations, with x's as values and y's as prefix.
        ExtendedAlgebra.create(
          StateNode(
            x?.commands ?: y?.commands,
            Tuple(
              applyOperations(
                query,
                commands,
                (x?.payload as? Tuple)?.values.orEmpty(),
                (y?.payload as? Tuple)?.values.orEmpty(),
              ),
            ),
          ),
        )
      }
    }
    val merged = ExtendedAlgebra.flatMap2(query, s, k, e)
    // Both sides deleted yields no node at all.
    if (merged == NoValue.INSTANCE) {
      return null
    }
    // an empty payload is a tombstone
    if (merged.value()?.payload?.isEmpty() == true) {
      return null
    }
    val tuple = merged.value()?.payload as? Tuple
    return if (tuple != null && tuple.values.isEmpty()) {
      // an empty tuple without commands is dropped
      if (merged.value()?.commands != null) merged.map(cleanFunction) else NoValue.INSTANCE
    } else {
      // Non-empty tuples and non-Tuple payloads are kept and passed through cleanFunction.
      merged.map(cleanFunction)
    }
  }

  fun combineGroups(
    s: CRDTCollection,
    k: CRDTCollection,
    p: (CRDTState?, CRDTState?) -> CRDTState?,
  ): ExtendedAlgebra<CRDTCollection?> =
    when {
      // An Unbounded merge that leaves no keys yields ExtendedAlgebra.create(null) instead of an
      // empty group.
      s is CRDTGroup.Unbounded && k is CRDTGroup.Unbounded -> {
        ExtendedAlgebra.create(
          combineMaps(s.value, k.value, p).takeIf { it.isNotEmpty() }?.let { CRDTGroup.Unbounded(it) },
        )
      }

      s is CRDTGroup.Windowed && k is CRDTGroup.Windowed -> {
        ExtendedAlgebra.create(
          combineMaps(s.group, k.group, p).takeIf { it.isNotEmpty() }?.let {
            // The window key is getMax of both keys, while the children merge as in the Unbounded
            // case.
            CRDTGroup.Windowed(getMax(s.key, k.key), it)
          },
        )
      }

      s is CRDTGroup.CountLimit && k is CRDTGroup.CountLimit -> {
        when {
          // Count-limited groups merge only when both share the same n; otherwise the result is an
          // ErrorValue, not an exception.
          s.n != k.n -> ErrorValue("non matching counts")

          else -> {
            val group = combineMaps(s.group, k.group, p)
            val limit = getMax(s.limit, k.limit)
            val m = CRDTGroup.CountLimit(
              s.n,
              limit = limit,
              group = group,
            )

            // Nothing to set, has been removed by the compaction
            if (group.isEmpty() && limit == k.limit) {
              // If no children remain and the resulting limit equals k's, the merge adds nothing
              // and is dropped. An empty group is still kept when the limit differs from k's, so
              // that limit is not lost.
              NoValue.INSTANCE
            } else {
              ExtendedAlgebra.create(m)
            }
          }
        }
      }

      // Follows the same rules as CountLimit: n must match, the limit comes from getMax, and an
      // empty group whose limit equals k's is dropped.
      s is CRDTGroup.UniqueLimit && k is CRDTGroup.UniqueLimit -> {
        when {
          s.n != k.n -> ErrorValue("non matching counts")
          else -> {
            val group = combineMaps(s.group, k.group, p)
            val limit = getMax(s.limit, k.limit)
            val m = CRDTGroup.UniqueLimit(
              s.n,
              limit = limit,
              group = group,
            )

            // Nothing to set, has been removed by the compaction
            if (group.isEmpty()  && limit == k.limit) {
              NoValue.INSTANCE
            } else {
              ExtendedAlgebra.create(m)
            }
          }
        }
      }

      else -> ErrorValue("non matching group types")
    }

  /**
   * Merges two maps key by key, dropping the keys whose combined value is null.
   */
  fun combineMaps(
    s: Map<Comparable<Any>, CRDTState>,
    k: Map<Comparable<Any>, CRDTState>,
    p: (CRDTState?, CRDTState?) -> CRDTState?,
  ): HashMap<Comparable<Any>, CRDTState> {
    // The entry order of merged does not matter, because it is collected into a HashMap.
    val merged = mergeSortedPairs(s.toSortedList(), k.toSortedList(), p)

    // Capacity is the number of merged keys with load factor 1.0, so the map is sized for every
    // key before null results are skipped.
    return merged.fold(
      HashMap(
        merged.size,
        1.0f,
      ),
    ) { m, (key, value) ->
      if (value != null) {
        m[key] = value
      }
      m
    }
  }

  /**
   * Walks both key-sorted lists in step, as in a merge sort. A key only in xs gets p(value, null),
   * a key only in ys gets p(null, value), and a key in both gets p(x, y) under yKey. Each entry is
   * appended after the recursive call returns, so the output is in descending key order: keys
   * [1,3] and [2,3] give 3, 2, 1.
   */
  fun mergeSortedPairs(
    xs: List<Pair<Comparable<Any>, CRDTState>>,
    ys: List<Pair<Comparable<Any>, CRDTState>>,
    p: (CRDTState?, CRDTState?) -> CRDTState?,
  ): MutableList<Pair<Comparable<Any>, CRDTState?>> =
    when {
      // Base cases: once one side is exhausted, each remaining entry of the other side is combined
      // against null.
      xs.isEmpty() -> ys.map { it.first to p(null, it.second) }.toMutableList()
      ys.isEmpty() -> xs.map { it.first to p(it.second, null) }.toMutableList()
      else -> {
        val xHead = xs.first()
        val xKey = xHead.first
        val xValue = xHead.second

        val yHead = ys.first()
        val yKey = yHead.first
        val yValue = yHead.second

        // Ordering uses the keys' own compareTo, so both lists must be sorted by that same order,
        // as toSortedList does.
        val c = xKey.compareTo(yKey)
        when {
          c < 0 -> {
            mergeSortedPairs(
              xs.subList(1, xs.size),
              ys,
              p,
            ).apply { add(xKey to p(xValue, null)) }
          }

          c > 0 -> {
            mergeSortedPairs(
              xs,
              ys.subList(1, ys.size),
              p,
            ).apply {
              add(
                yKey to p(
                  null,
                  yValue,
                ),
              )
            }
          }

          else -> {
            mergeSortedPairs(
              xs.subList(1, xs.size),
              ys.subList(1, ys.size),
              p,
            ).apply {
              add(
                yKey to p(
                  xValue,
                  yValue,
                ),
              )
            }
          }
        }
      }
    }

  /**
   * Splits xs into its first n elements and the rest, padding the first part with NoValue when xs
   * is short. With n = 3, five elements give three and two, and one element gives it plus two
   * NoValue with an empty rest.
   */
  fun splitAt(n: Int, xs: List<ExtendedAlgebra<*>>): Pair<List<ExtendedAlgebra<*>>, List<ExtendedAlgebra<*>>> {
    val count = xs.size
    // Length of the remainder, clamped at zero so the else branch copies exactly indices n until
    // count.
    val fill2 = max(0, count - n)

    return when {
      count == n -> xs to emptyList
      count < n -> {
        val missing = n - count
        xs.toMutableList().apply { (0 until missing).forEach { add(NoValue.INSTANCE) } } to emptyList
      }
      else -> {
        val x1 = mutableListOf<ExtendedAlgebra<*>>()
        val x2 = mutableListOf<ExtendedAlgebra<*>>()
        (0 until n).forEach { x1.add(xs[it]) }
        (n until n + fill2).forEach { x2.add(xs[it]) }
        x1 to x2
      }
    }
  }

  /** schedule operations against the list, keeping things ordered */
  fun applyOperations(
    g: StateAlgebra,
    operations: List<CountedValue>,
    values: List<ExtendedAlgebra<*>>,
    prefix: List<ExtendedAlgebra<*>>,
  ): List<ExtendedAlgebra<*>> =
    if (operations.isEmpty()) {
      // Once every operation is used up, the leftover values and prefix are handled with Max().
      g.operation(Max(), values, prefix)
    } else {
      // Each operation consumes o.n leading elements from both lists (padded with NoValue if
      // short), and the results are concatenated in order. With operations of n = 2 and n = 1 over
      // four values, elements 0–1 go to the first, element 2 to the second and element 3 to Max().
      val o = operations.first()
      val split = splitAt(o.n, values)
      val splitP = splitAt(o.n, prefix)
      val l = g.operation(o, split.first, splitP.first).toMutableList()
      val r = applyOperations(g, operations.subList(1, operations.size), split.second, splitP.second)
      l.apply { addAll(r) }
    }

  /**
   * Converts the map to a list of pairs sorted by key.
   */
  fun Map<Comparable<Any>, CRDTState>.toSortedList(): List<Pair<Comparable<Any>, CRDTState>> {
    // Entries are copied into a list presized to the map so sortBy can reorder them in place. The
    // ascending key order is what mergeSortedPairs expects.
    val draft = ArrayList<Pair<Comparable<Any>, CRDTState>>(size)
    forEach { key, value -> draft.add(key to value) } // mutation!
    draft.sortBy { it.first }
    return draft
  }
}
