/*
 * Append only checks that both arguments are Unit and yields Unit.
 */
package com.welredor.queryengine.queries

class UnitMonoid(
    override val identity: Any?
) : Monoid {
    override fun append(a: Any?, b: Any?) {
        a as Unit
        b as Unit
    }
}
