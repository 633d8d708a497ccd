/*
 * Compares a value with the query constant n after converting it to n's kind: strings through
 * asString, both number kinds through asNumber, booleans through asBoolean.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QBoolean
import com.welredor.queryengine.interpreter.QDouble
import com.welredor.queryengine.interpreter.QLong
import com.welredor.queryengine.interpreter.QNull
import com.welredor.queryengine.interpreter.QString
import com.welredor.queryengine.interpreter.QValue

internal class IsEqual(
    private val n: QValue,
    private val predicates: Predicates,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        when (val k = n) {
            is QString -> predicates.asString(p1) == k.value
            is QDouble -> predicates.asNumber(p1) == k.value
            is QLong -> predicates.asNumber(p1) == k.value
            is QBoolean -> predicates.asBoolean(p1) == k.value
            is QNull -> p1 == null
        }
}
