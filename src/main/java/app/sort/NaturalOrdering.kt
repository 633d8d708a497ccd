package app.sort

// Order 0 compares in natural order, any other value in reverse order
class NaturalOrdering(private val order: Int) : Comparator<Comparable<Any>> {
  override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
    return when (order) {
      0 -> a.compareTo(b)
      else -> b.compareTo(a)
    }
  }

  /**
   * Returns the shared constants instead of wrapping, so reversing twice yields NATURAL again.
   */
  override fun reversed(): Comparator<Comparable<Any>> {
    return when (order) {
      0 -> REVERSE
      else -> NATURAL
    }
  }

  companion object {
    val NATURAL = NaturalOrdering(0)
    /**
     * Any non-zero order reverses; 1 is just the chosen value.
     */
    val REVERSE = NaturalOrdering(1)
  }
}
