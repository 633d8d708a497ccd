/*
 * Compares the value an event holds at propertyPath against an expected query literal. The
 * property is converted through Predicates according to the literal's kind before the comparison.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QBoolean
import com.welredor.queryengine.interpreter.QDouble
import com.welredor.queryengine.interpreter.QLong
import com.welredor.queryengine.interpreter.QNull
import com.welredor.queryengine.interpreter.QString
import com.welredor.queryengine.interpreter.QValue
import context.EventContext

public class PropertyEqualContext(
    private val propertyPath: List<String>,
    private val expected: QValue,
    private val predicates: Predicates
) : Function1<EventContext?, Boolean> {
    override fun invoke(p1: EventContext?): Boolean {
        // A null event fails the match outright, even when the expected literal is QNull.
        if (p1 == null) {
            return false
        }
        val propValue = p1.getProperty_(propertyPath)
        // Strings, numbers and booleans are converted before the == test, and QNull checks the raw
        // looked-up value. Any other QValue subtype throws IllegalArgumentException.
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
