/*
 * Wraps a number as a query result whose boolean form is true for any nonzero double value.
 */
package com.welredor.queryengine.queries

@JvmInline
value class NumberResult(val value: Number) : QueryResult3 {
    override fun asBoolean(): Boolean {
        return value.toDouble() != 0.0
    }

    override fun asNumber(): Number {
        return value
    }
}
