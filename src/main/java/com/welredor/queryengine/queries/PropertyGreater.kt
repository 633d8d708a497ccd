package com.welredor.queryengine.queries

public object PropertyGreater : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        // A null or non-Number argument makes the cast throw, not return false.
        val o1 = p1 as Number
        val o2 = p2 as Number

        return o1.toDouble() > o2.toDouble()
    }
}
