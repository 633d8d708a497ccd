/*
 * Wraps StateSerializer.printOne as a function value that prints one CountedValue operation to
 * text.
 */
package com.welredor.queryengine.state

internal object SerializePrintPrimitiveCommands1 : (CountedValue) -> String
{
    override fun invoke(operation: CountedValue): String =
        StateSerializer.printOne(operation)
}
