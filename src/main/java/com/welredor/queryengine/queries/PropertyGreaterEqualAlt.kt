/*
 * Casts both arguments to Number and tests first >= second after converting each to Double; a
 * failed cast throws.
 */
package com.welredor.queryengine.queries

public object PropertyGreaterEqualAlt : (Any?, Any?) -> Boolean {
    override fun invoke(propValue: Any?, value: Any?): Boolean {
        val o1 = propValue as Number
        val o2 = value as Number

        return o1.toDouble() >= o2.toDouble()
    }
}
