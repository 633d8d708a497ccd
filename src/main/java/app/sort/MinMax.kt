/*
 * Small min and max helpers. The Int and Float vararg versions start from the first argument and
 * fold in each extra value. The two-value versions compare either Comparable values or values
 * under a Comparator.
 */
package app.sort

import kotlin.math.max
import kotlin.math.min

/**
 * With no extra values, the first argument is returned. For example, minInt(4) is 4 and minInt(4,
 * 7, 2) is 2.
 */
fun minInt(a: Int, vararg other: Int): Int {
  var min = a
  other.forEach {
    min = min(min, it)
  }
  return min
}


/**
 * On a tie, no swap happens, so the first argument is returned.
 */
fun <T : Comparable<T>> min(a: T, b: T): T {
  return if (a > b) b else a
}



fun <T> min(a: T, b: T, comparator: Comparator<in T>): T {
  return if (comparator.compare(a, b) > 0) b else a
}

fun maxFloat(a: Float, vararg other: Float): Float {
  var max = a
  other.forEach {
    max = max(max, it)
  }
  return max
}

fun maxInt(a: Int, vararg other: Int): Int {
  var max = a
  other.forEach {
    max = max(max, it)
  }
  return max
}



/**
 * On a tie, the first argument is returned, matching min.
 */
fun <T : Comparable<T>> max(a: T, b: T): T {
  return if (a < b) b else a
}


fun <T> max(a: T, b: T, comparator: Comparator<in T>): T {
  return if (comparator.compare(a, b) < 0) b else a
}
fun minFloat(a: Float, vararg other: Float): Float {
  var min = a
  other.forEach {
    min = min(min, it)
  }
  return min
}
