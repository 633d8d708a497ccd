/*
 * Wraps the command name that QJsonSerializer reads from an object's "r" key.
 */
package com.welredor.queryengine.interpreter

data class FunctionRef(val command: String) : QJson
