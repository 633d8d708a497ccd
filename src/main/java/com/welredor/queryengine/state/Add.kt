/*
 * Describes an add operation by n (default 1) with an optional Numeric bound.
 */
package com.welredor.queryengine.state

data class Add(override val n: Int = 1, override val bound: Numeric? = null) : BoundedValue
{

    // Returns a copy with only n replaced; bound carries over unchanged.
    override fun withValue(value: Int): PrimitiveOperation =
        copy(n = value)
}
