/*
 * Predicate that is true when a value differs from an expected query literal. The value is
 * converted through Predicates according to the literal's kind before the comparison.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QBoolean
import com.welredor.queryengine.interpreter.QDouble
import com.welredor.queryengine.interpreter.QLong
import com.welredor.queryengine.interpreter.QNull
import com.welredor.queryengine.interpreter.QString
import com.welredor.queryengine.interpreter.QValue

public class IsNotEqual(
    private val expected: QValue,
    private val predicates: Predicates
) : Function1<Any?, Boolean> {
    /**
     * The literal's type picks the conversion: asString for QString, asNumber for both QDouble and
     * QLong, asBoolean for QBoolean. For QNull the raw value is tested without any conversion.
     */
    override fun invoke(p1: Any?): Boolean =
        when (expected) {
            is QString ->
                predicates.asString(p1) != expected.value
            is QDouble ->
                predicates.asNumber(p1) != expected.value
            is QLong ->
                predicates.asNumber(p1) != expected.value
            is QBoolean ->
                predicates.asBoolean(p1) != expected.value
            is QNull ->
                p1 != null
        }
}
