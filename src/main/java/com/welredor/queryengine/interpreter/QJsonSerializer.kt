/*
 * Turns kotlinx JSON trees into QJson values: the whole value is first read as a JsonElement, then
 * fromJsonElement maps it recursively. Quoted strings, null, booleans and numbers become scalar
 * values, arrays become QArray, and objects become a FunctionRef or a QJsonFunctionCall. Encoding
 * is not supported, so serialize always throws and these types only flow from JSON into the
 * program.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object QJsonSerializer : KSerializer<QJson> {
    private val elementSerializer = JsonElement.serializer()
    /**
     * Reusing the JsonElement descriptor lets the decoder accept any JSON shape before conversion.
     */
    override val descriptor: SerialDescriptor = elementSerializer.descriptor

    override fun serialize(encoder: Encoder, value: QJson) {
        throw IllegalStateException("Attempt to serialize QJson to JSON")
    }

    override fun deserialize(decoder: Decoder): QJson {
        return fromJsonElement(decoder.decodeSerializableValue(elementSerializer))
    }

    fun fromJsonElement(element: JsonElement): QJson {
        return when (element) {
            is JsonPrimitive -> {
                // Quoted values are checked first, so a quoted "true" or "42" stays a QString
                // instead of becoming a boolean or number.
                if (element.isString) {
                    QString(element.content)
                } else if (element == JsonNull) {
                    QNull
                } else {
                    // Unquoted content here is a boolean literal or a number: 3.5 gives
                    // QDouble(3.5) and 42 gives QLong(42); content without a point, such as 1e5,
                    // goes to toLong, which throws NumberFormatException.
                    when (val content = element.content) {
                        "true", "false" -> QBoolean(
                            when (content) {
                                "true" -> true
                                "false" -> false
                                else -> throw IllegalArgumentException("The string doesn't represent a boolean value: $content")
                            }
                        )

                        // Numbers with a decimal point become doubles, all others longs
                        else -> when {
                            '.' in content -> QDouble(content.toDouble())
                            else -> QLong(content.toLong())
                        }
                    }
                }
            }
            is JsonArray -> {
                // Each element converts on its own, so nested arrays and function calls keep their
                // structure.
                QArray(element.map(::fromJsonElement))
            }
            is JsonObject -> {
                // The "r" key is checked first, so an object holding "r", "c" and "i" becomes a
                // FunctionRef and its other keys are ignored.
                if (element.containsKey("r")) {
                    FunctionRef(element.getValue("r").jsonPrimitive.content)
                } else if (element.containsKey("c") && element.containsKey("i")) {
                    // "c" must be a primitive and "i" a JSON array; otherwise jsonPrimitive or
                    // jsonArray throws IllegalArgumentException.
                    QJsonFunctionCall(
                        command = element.getValue("c").jsonPrimitive.content,
                        params = element["i"]!!.jsonArray.map(::fromJsonElement)
                    )
                } else {
                    // An object with neither "r" nor both "c" and "i", such as {"c":"x"}, is
                    // rejected.
                    throw java.lang.IllegalArgumentException("Cannot deserialize: $element")
                }
            }
            else -> throw java.lang.IllegalArgumentException("Cannot deserialize: $element")
        }
    }
}
