/*
 * Holds a command and its parameters under the short JSON keys "c" and "i"; QJsonSerializer builds
 * one from objects with both keys.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QJsonFunctionCall(@SerialName("c") val command: String, @SerialName("i") val params: List<QJson>) : QJson {
    override fun toString(): String = "FunctionCall(command=$command, params=$params)"
}
