/*
 * Combines two Unit states by checking that both are Unit; returns Unit.
 */
package com.welredor.queryengine.queries

class UnitAppendMonoid(
    override val identity: Any?
) : Monoid {
    override fun append(a: Any?, b: Any?) {
        a as Unit
        b as Unit
    }
}
