/*
 * Compares doubles with a tolerance, so values no more than epsilon apart count as equal and
 * neither greater nor less.
 */
package app.permission

object DoubleComparator {
    const val EPSILON = 0.00001

    @JvmOverloads
    fun greaterThan(a: Double, b: Double, epsilon: Double = EPSILON): Boolean = (a - b) > epsilon

    @JvmOverloads
    fun lessThan(a: Double, b: Double, epsilon: Double = EPSILON): Boolean = (b - a) > epsilon

    /**
     * The a == b check catches equal infinities, whose difference is NaN and would fail the
     * tolerance test.
     */
    fun equals(a: Double, b: Double, epsilon: Double): Boolean = a == b || kotlin.math.abs(a - b) <= epsilon

    fun greaterThanOrEqualTo(a: Double, b: Double): Boolean = greaterThan(a, b) || equals(a, b)

    fun lessThanOrEqualTo(a: Double, b: Double): Boolean = lessThan(a, b) || equals(a, b)

    fun equals(a: Double, b: Double): Boolean = a == b || kotlin.math.abs(a - b) <= EPSILON
}
