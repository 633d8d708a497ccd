/*
 * Wraps a list of string parts as one typed property identifier.
 */
package com.welredor.queryengine.queries

@JvmInline
value class PropertyIdentifier(val value: List<String>)
