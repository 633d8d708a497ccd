/*
 * Compares a path inside an arbitrary object with an expected query literal. The path is resolved
 * with predicates.getProperty2 rather than through an event.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QBoolean
import com.welredor.queryengine.interpreter.QDouble
import com.welredor.queryengine.interpreter.QLong
import com.welredor.queryengine.interpreter.QNull
import com.welredor.queryengine.interpreter.QString
import com.welredor.queryengine.interpreter.QValue

public class PropertyEqualPath(
    private val predicates: Predicates,
    private val propertyPath: List<String>,
    private val expected: QValue
) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        // There is no null guard here, so a null input is passed to getProperty2, and QNull then
        // tests whatever that call returns.
        val propValue = predicates.getProperty2(p1, propertyPath)
        // Each literal kind picks its converter; an unlisted QValue subtype throws
        // IllegalArgumentException.
        return when (expected) {
            is QString ->
                predicates.asString(propValue) == expected.value
            is QDouble ->
                predicates.asNumber(propValue) == expected.value
            is QLong ->
                predicates.asNumber(propValue) == expected.value
            is QBoolean ->
                predicates.asBoolean(propValue) == expected.value
            is QNull ->
                propValue == null
            else ->
                throw IllegalArgumentException("invalid property type when comparing properties [$expected]")
        }
    }
}
