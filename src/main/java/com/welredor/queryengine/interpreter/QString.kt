/*
 * Wraps a string value, produced for each quoted JSON string.
 */
package com.welredor.queryengine.interpreter

@JvmInline
value class QString(val value: String) : QValue
