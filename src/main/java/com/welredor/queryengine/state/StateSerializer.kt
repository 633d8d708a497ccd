/*
 * Turns a CRDT state into compact JSON text or UTF-8 bytes. toSimple builds a raw tree: an error
 * becomes its message string, no value becomes null, and a leaf's StateNode becomes an array led
 * by its command string when commands exist, followed by tuple items or a group's header, cutoff
 * and entries. simplify then normalizes that tree before toString and toBytes encode it.
 * dispatchGroup is the single switch over the four group kinds that toSimple uses.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object StateSerializer {
  fun toBytes(state: CRDTState): ByteArray =
    toString(state).encodeToByteArray()

  /**
   * Each counted command kind maps to one letter; the when has no else, so it must cover every
   * CountedValue subtype.
   */
  fun commandCode(command: CountedValue): Char =
    when (command) {
      is AddOperation -> 'p'
      is Mul -> 'm'
      is Max -> 'v'
      is Min -> 'n'
    }

  // Optional bound prefix, then the command letter, then the count when it is not 1
  internal fun printOne(command: CountedValue): String {
    val bound = when (command) {
      is AddOperation -> command.bound?.let { "b" + stringify(it) } ?: ""
      is Mul -> command.bound?.let { "b" + stringify(it) } ?: ""
      else -> ""
    }
    // Example: a Mul with no bound and n 3 prints "m3", while n 1 prints just "m", so a missing
    // count means 1.
    return if (command.n == 1) {
      bound + commandCode(command)
    } else {
      bound + commandCode(command) + command.n
    }
  }

  private fun stringify(number: Numeric): String =
    number.number.toString()

  /**
   * Makes callers supply a handler for every group kind, so one call yields one slot of output for
   * any collection.
   */
  fun <A> dispatchGroup(
    group: CRDTCollection,
    onUnbounded: (CRDTGroup.Unbounded<*>) -> A,
    onWindowed: (Windowed) -> A,
    onUniqueLimit: (UniqueLimit) -> A,
    onCountLimit: (CRDTGroup.CountLimit<*>) -> A,
  ): A = when (group) {
    is CRDTGroup.Unbounded<*> -> onUnbounded(group)
    is Windowed -> onWindowed(group)
    is UniqueLimit -> onUniqueLimit(group)
    is CRDTGroup.CountLimit<*> -> onCountLimit(group)
  }

  fun toJson(state: CRDTState): JsonElement =
    toSimple(state).simplify()

  fun toString(state: CRDTState): String =
    Json.Default.encodeToString(JsonElement.serializer(), toJson(state))

  internal fun toSimple(state: CRDTState): JsonElement =
    when (val algebra = state.algebra) {
      is ErrorValue -> JsonPrimitive(algebra.error)
      is NoValue -> JsonNull
      is ValueLeaf -> {
        // Precondition: a leaf at this level holds a StateNode; any other value makes the cast
        // throw ClassCastException.
        val value = algebra.v as StateNode

        // Tuple items map one to one: no value to null, an error to its message, a leaf to its
        // Numeric number.
        val base: List<JsonElement> =
          when (val value2 = value.payload) {
            is Tuple ->
              value2.value.map { v ->
                when (v) {
                  is NoValue -> JsonNull
                  is ErrorValue -> JsonPrimitive(v.error)
                  is ValueLeaf -> JsonPrimitive((v.v as Numeric).number)
                }
              }
            is NumberGroup -> {
              val group = value2.value

              // For an unbounded group the header and cutoff handlers return null and
              // listOfNotNull drops them, so only the entries remain.
              listOfNotNull(
                dispatchGroup(
                  group,
                  { null },
                  { windowed -> JsonPrimitive(windowed.mathOp.toString()) },
                  { unique -> JsonPrimitive(unique.limit.toString()) },
                  { counted -> JsonPrimitive(counted.limit.toString()) },
                ),
                // The cutoff is written as a number, or JSON null when unset, so it parses back
                // as a numeric group.
                dispatchGroup(
                  group,
                  { null },
                  { windowed -> JsonPrimitive((windowed.key as Numeric?)?.number) },
                  { unique -> JsonPrimitive((unique.limit as Numeric?)?.number) },
                  { counted -> JsonPrimitive((counted.limit as Numeric?)?.number) },
                ),
                dispatchGroup(group, { it.simple() }, { it.simple() }, { it.simple() }, { it.simple() }),
              )
            }

            is StringGroup -> {
              val group = value2.value

              // Same three slots as the numeric case, but the second slot holds the window backlog
              // or the limit's cutoff field as given.
              listOfNotNull(
                dispatchGroup(
                  group,
                  { null },
                  { windowed -> JsonPrimitive(windowed.mathOp.toString()) },
                  { unique -> JsonPrimitive(unique.limit.toString()) },
                  { counted -> JsonPrimitive(counted.limit.toString()) },
                ),
                dispatchGroup(
                  group,
                  { null },
                  { windowed -> JsonPrimitive(windowed.backlog) },
                  { unique -> JsonPrimitive(unique.cutoff) },
                  { counted -> JsonPrimitive(counted.cutoffLimit) },
                ),
                dispatchGroup(group, { it.simple() }, { it.simple() }, { it.simple() }, { it.simple() }),
              )
            }
          }

        // Commands join into one string placed before the payload items; for example AddOperation
        // with n 1 then Max with n 2 gives "pv2".
        when (val commands = value.commands) {
          null -> JsonArray(base)
          else -> JsonArray(
            listOf(
              JsonPrimitive(
                commands.commands.map { c -> printOne(c) }.joinToString(""),
              ),
            ) + base,
          )
        }
      }
    }

  /**
   * Recursively normalizes the tree: an empty array becomes null and a one-item array becomes that
   * item, so [[x]] simplifies to x.
   */
  fun JsonElement.simplify(): JsonElement {
    // Nulls are filtered before children are simplified, so a child that only becomes null
    // afterwards, such as an empty array, stays as a null value.
    fun JsonObject.simplifyObject(): JsonObject =
      JsonObject(toList().filter { (_, value) -> value != JsonNull }.associate { (k, v) -> k to v.simplify() })

    return when (val v = this) {
      is JsonArray ->
        when {
          v.isEmpty() -> JsonNull
          v.size == 1 -> v[0].simplify()
          else -> map { it.simplify() }.let(::JsonArray)
        }
      is JsonObject -> v.simplifyObject()
      else -> v
    }
  }
}
