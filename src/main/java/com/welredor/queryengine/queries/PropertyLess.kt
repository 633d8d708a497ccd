package com.welredor.queryengine.queries

public object PropertyLess : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        val o1 = p1 as Number
        val o2 = p2 as Number

        // Mixed Long and Double operands compare by value after widening to Double.
        return o1.toDouble() < o2.toDouble()
    }
}
