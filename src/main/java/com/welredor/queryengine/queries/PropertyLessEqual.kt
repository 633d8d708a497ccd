package com.welredor.queryengine.queries

public object PropertyLessEqual : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        val o1 = p1 as Number
        val o2 = p2 as Number

        // A NaN on either side yields false, even when compared with itself.
        return o1.toDouble() <= o2.toDouble()
    }
}
