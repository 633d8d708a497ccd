/*
 * Wraps the operation list that CrdtStateParser builds from a command string.
 */
package com.welredor.queryengine.state

@JvmInline
value class PrimitiveCommands(val commands: List<CountedValue>)
