/*
 * Converts JSON text, bytes or an already parsed JsonElement into a CRDTState tree. Every entry
 * point ends in parseState, which flattens nested arrays and picks a layout from the element count
 * and from which slots hold a command string, a group command token or an object. Command strings
 * go through parseCommands into PrimitiveCommands. Objects either recurse through
 * parseUnboundedGroup or go to parseGroup together with a cutoff, and any remaining scalars become
 * a Tuple. The object keeps no state between calls.
 */
package com.welredor.queryengine.state

import kotlin.math.pow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

@Suppress("NAME_SHADOWING")
object CrdtStateParser {

    /**
     * Counts the leaves that are not arrays, with objects and null counting one each, so
     * parseState can presize its list; an empty array counts 0.
     */
    private fun countPrimitives(element: JsonElement): Int =
        when (element) {
            is JsonArray -> element.sumOf { countPrimitives(it) }
            else -> 1
        }

    /**
     * Appends leaves depth-first, so [["a"],["b",["c"]]] yields a, b, c in that order.
     */
    private fun flattenInto(dest: MutableList<JsonElement>, element: JsonElement) {
        when (element) {
            is JsonArray -> element.forEach { flattenInto(dest, it) }
            else -> dest.add(element)
        }
    }

    private fun <T : Any> dispatchElement(
        element: JsonElement,
        onNull: () -> T,
        onString: (String) -> T,
        onNumber: (Numeric) -> T,
        onArray: (JsonElement) -> T,
        onObject: (JsonObject) -> T,
    ): T =
        when (element) {
            is JsonNull -> onNull()
            is JsonObject -> onObject(element)
            is JsonArray -> onArray(element)
            is JsonPrimitive ->
                if (element.isString) {
                    onString(element.content)
                } else {
                    // Every primitive that is not a string goes through parseNumber.
                    onNumber(element.content.parseNumber())
                }
        }

    // A group command is "w", or 'u' / 'x' followed by digits.
    private fun isCommandToken(element: JsonElement): Boolean {
        if (element !is JsonPrimitive || !element.isString) return false
        val str = element.content
        if (str.isEmpty()) return false
        if (str == "w") return true
        if (str[0] != 'u' && str[0] != 'x') return false
        // A bare "u" or "x" also passes, because dropping one character leaves no digits to fail;
        // parseGroup then uses a limit of 1.
        return str.drop(1).all { it.isDigit() }
    }

    private fun isCommandList(element: JsonElement): Boolean =
        element.commands != null

    /**
     * Non-null only for a string that parseCommands accepts with at least one operation, which is
     * exactly what isCommandList tests.
     */
    private val JsonElement.commands: PrimitiveCommands?
        get() =
            (this as? JsonPrimitive)
                ?.takeIf { it.isString }
                ?.let { it.content.parseCommands() }
                ?.let { PrimitiveCommands(it) }

    private fun String.parseNumber(): Numeric =
        toLongOrNull()?.let { IntNumber(it) }
            ?: FloatNumber(toDouble())

    // Each operation letter (p, m, n, v) may be followed by a single count digit;
    // 'b' starts a numeric bound that is attached to the next add or mul operation.
    private fun String.parseCommands(): ArrayList<CountedValue>? {
        // Upper bound: at most one CountedValue per parsed character.
        val commands = ArrayList<CountedValue>(length)
        // True right after an operation letter, so that one following digit becomes that
        // operation's count.
        var waiting = false
        var pendingOperation: Numeric? = null
        var countingFraction = false
        // Counts the digits read since the bound started or since its '.', giving the decimal
        // place of the next fractional digit.
        var fractionDivider = 0
        for (i in this) {
            if (i.isDigit() && waiting) {
                // Only the first digit after a letter is taken. In "p23" the 3 finds waiting false
                // and no bound open, so it reaches the letter switch and the whole string is
                // rejected.
                commands.add(commands.removeLast().withValue(i.digitToInt()))
                waiting = false
                continue
            }
            // A '.' turns an integer bound into floating point once. A second '.', or a '.' before
            // any digit, is not matched here and later rejects the string.
            if (i == '.' && pendingOperation is IntNumber) {
                pendingOperation = pendingOperation.toFloat()
                fractionDivider = 0
                continue
            }
            if (i.isDigit() && countingFraction) {
                val digit = i.digitToInt()
                pendingOperation =
                    when (pendingOperation) {
                        is IntNumber -> {
                            val v = pendingOperation.value
                            val next = v * 10 + digit
                            IntNumber(next)
                        }
                        is FloatNumber -> {
                            val v = pendingOperation.value
                            // Trace of "b10.5p": 1 then 0 give IntNumber 10, '.' makes it a float
                            // and resets the divider, 5 adds 5 / 10^1 to give 10.5, and 'p' stores
                            // an add with bound 10.5.
                            val next = v + digit / 10.0.pow(fractionDivider + 1)
                            FloatNumber(next)
                        }
                        null -> {
                            IntNumber(digit.toLong())
                        }
                    }
                fractionDivider++
                continue
            }
            // Set before the letter is identified; 'b' clears it again, and an unknown character
            // returns before it matters.
            waiting = true
            if (i == 'b') {
                waiting = false
                countingFraction = true
                pendingOperation = null
                fractionDivider = 0
                continue
            }
            val op =
                when (i) {
                    'p' -> PrimitiveOperation.Op.ADD
                    'm' -> PrimitiveOperation.Op.MUL
                    'n' -> PrimitiveOperation.Op.MIN
                    'v' -> PrimitiveOperation.Op.MAX
                    else -> null
                }
            // Only add and mul take the pending bound. A bound read before 'n' or 'v' is dropped
            // by the reset below, and one left at the end of the string is never attached.
            when (op) {
                PrimitiveOperation.Op.ADD -> commands.add(AddOperation(bound = pendingOperation))
                PrimitiveOperation.Op.MUL -> commands.add(Mul(bound = pendingOperation))
                PrimitiveOperation.Op.MIN -> commands.add(Min())
                PrimitiveOperation.Op.MAX -> commands.add(Max())
                // Any character that is not an operation letter, 'b', or a digit or '.' in an
                // allowed place makes the whole string invalid.
                null -> return null
            }
            countingFraction = false
            pendingOperation = null
        }
        // An empty string, or one holding only a bound, yields null and so is not treated as a
        // command list.
        return commands.ifEmpty { null }
    }

    private fun parseGroup(
        value: Any?,
        commands: PrimitiveCommands?,
        groupCommand: String,
        group: JsonObject,
        parser: GroupParser,
    ): StateNode {
        // isCommandToken guarantees at least one character here.
        val chars = groupCommand.toList()
        val command = chars.first()
        val digits = chars.drop(1)
        // For example, "u3" gives 3 and a bare "x" gives 1; more digits than an Int can hold make
        // toInt throw NumberFormatException.
        val limit = if (digits.isEmpty()) 1 else digits.joinToString("").toInt()
        // value is null, a String or a Numeric, taken from the cutoff slot.
        return when {
            command == 'w' && digits.isEmpty() -> StateNode(commands, parser.windowed(value, group))
            command == 'u' -> StateNode(commands, parser.uniqueLimit(limit, value, group))
            command == 'x' -> StateNode(commands, parser.countLimit(limit, value, group))
            else -> throw IllegalArgumentException("invalid group command")
        }
    }

    /**
     * Maps each scalar to NoValue, StringValue or NumberValue. parseState passes only flattened
     * lists, so arrays cannot arrive, but an object in a tuple slot throws.
     */
    private fun parseTuple(list: List<JsonElement>): Tuple =
        Tuple(
            list.map { listElement ->
                dispatchElement(
                    element = listElement,
                    onNull = { NoValue.INSTANCE },
                    onString = { StringValue(it) },
                    onNumber = { NumberValue(it) },
                    onArray = { throw IllegalArgumentException("invalid tuple element") },
                    onObject = { throw IllegalArgumentException("invalid tuple element") },
                )
            }
        )

    private fun parseUnboundedGroup(jsonObject: JsonObject): StringGroup {
        // Capacity equal to the entry count with load factor 1.0 holds every key without resizing;
        // each value is parsed recursively by parseState.
        val result = HashMap<String, CRDTState>(jsonObject.size, 1.0f)
        jsonObject.forEach { key, value -> result[key] = parseState(value) }

        return StringGroup(CRDTGroup.Unbounded(result))
    }

    private fun parseState(element: JsonElement): CRDTState =
        when {
            element is JsonNull -> {
                CRDTState(NoValue.INSTANCE)
            }
            else -> {
                // Nested arrays are flattened into a single list of elements.
                val flat = ArrayList<JsonElement>(countPrimitives(element))
                flattenInto(flat, element)
                // Branches are tested in order. A command string never also passes isCommandToken,
                // because parseCommands rejects a leading 'u', 'x' or 'w', so the group layouts
                // and the command layouts never compete for the first slot.
                when {
                    flat.isEmpty() -> CRDTState(NoValue.INSTANCE)

                    // [commands, group command, cutoff, group]
                    flat.size == 4 && isCommandList(flat[0]) && isCommandToken(flat[1]) && flat[3] is JsonObject -> {
                        val commands = flat[0].commands
                        val groupCommand = flat[1].jsonPrimitive.content
                        // After flattening the cutoff cannot be an array; it may be null, a string
                        // or a number, and an object throws.
                        val cutoff = flat[2]
                        val group = flat[3] as JsonObject
                        CRDTState(
                            dispatchElement(
                                element = cutoff,
                                onNull = { ValueLeaf(parseGroup(null, commands, groupCommand, group, CutoffGroupParser)) },
                                onString = { ValueLeaf(parseGroup(it, commands, groupCommand, group, CutoffGroupParser)) },
                                onNumber = { ValueLeaf(parseGroup(it, commands, groupCommand, group, CutoffGroupParser)) },
                                onArray = { throw IllegalArgumentException("invalid cutoff") },
                                onObject = { throw IllegalArgumentException("invalid cutoff") },
                            )
                        )
                    }

                    // [group command, cutoff, group]
                    flat.size == 3 && isCommandToken(flat[0]) && flat[2] is JsonObject -> {
                        // This layout carries no command list, so parseGroup receives null
                        // commands.
                        val groupCommand = flat[0].jsonPrimitive.content
                        val cutoff = flat[1]
                        val group = flat[2] as JsonObject
                        CRDTState(
                            dispatchElement(
                                element = cutoff,
                                onNull = { ValueLeaf(parseGroup(null, null, groupCommand, group, CutoffGroupParser)) },
                                onString = { ValueLeaf(parseGroup(it, null, groupCommand, group, CutoffGroupParser)) },
                                onNumber = { ValueLeaf(parseGroup(it, null, groupCommand, group, CutoffGroupParser)) },
                                onArray = { throw IllegalArgumentException("invalid cutoff") },
                                onObject = { throw IllegalArgumentException("invalid cutoff") },
                            )
                        )
                    }

                    // single unbounded group
                    flat.size == 1 && flat[0] is JsonObject ->
                        CRDTState(ValueLeaf(StateNode(null, parseUnboundedGroup(flat[0] as JsonObject))))

                    // [commands, group]
                    flat.size == 2 && isCommandList(flat[0]) && flat[1] is JsonObject -> {
                        val commands = flat[0].commands
                        CRDTState(ValueLeaf(StateNode(commands, parseUnboundedGroup(flat[1] as JsonObject))))
                    }

                    // [commands, tuple elements...]
                    flat.size > 1 && isCommandList(flat[0]) -> {
                        // This branch needs more than one element, so a lone command string such
                        // as "p" skips it and is kept by the final branch as a one-element tuple
                        // of that string.
                        val commands = flat[0].commands
                        CRDTState(ValueLeaf(StateNode(commands, parseTuple(flat.drop(1)))))
                    }

                    else -> CRDTState(ValueLeaf(StateNode(null, parseTuple(flat))))
                }
            }
        }

    /**
     * Throws whatever parsing raises, including IllegalArgumentException for shapes that no layout
     * accepts.
     */
    @JvmStatic
    fun fromJsonElementOrThrow(element: JsonElement): CRDTState =
        parseState(element)

    /**
     * Unlike fromString, malformed JSON also escapes here as an exception.
     */
    @JvmStatic
    fun fromStringOrThrow(content: String): CRDTState =
        parseState(Json.parseToJsonElement(content))

    /**
     * Decodes a string-keyed map of string-keyed maps, with each inner value read by
     * CRDTStateSerializer.
     */
    @JvmStatic
    fun userStateFromStringOrThrow(content: String): Map<String, Map<String, CRDTState>> =
        Json.decodeFromString(
            MapSerializer(String.serializer(), MapSerializer(String.serializer(), CRDTStateSerializer)),
            content
        )

    /**
     * Decodes the bytes as UTF-8 before handing them to fromString.
     */
    fun fromBytes(bytes: ByteArray): Result<CRDTState> =
        fromString(bytes.decodeToString())

    /**
     * Serialization errors are returned as a failed [Result]; other parse errors are thrown.
     */
    fun fromString(content: String): Result<CRDTState> =
        try {
            // NumberFormatException from parseNumber or a group limit is an
            // IllegalArgumentException, so it is not caught below.
            Result.success(parseState(Json.parseToJsonElement(content)))
        } catch (e: SerializationException) {
            Result.failure(e)
        }
}
