/*
 * Casts both arguments to Number and tests first <= second as doubles; a null or non-numeric
 * argument throws.
 */
package com.welredor.queryengine.queries

public object PropertyLessEqual : (Any?, Any?) -> Boolean {
    override fun invoke(propValue: Any?, value: Any?): Boolean {
        val o1 = propValue as Number
        val o2 = value as Number

        return o1.toDouble() <= o2.toDouble()
    }
}
