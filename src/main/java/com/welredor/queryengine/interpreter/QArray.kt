/*
 * Wraps a list of QJson values, built for each JSON array.
 */
package com.welredor.queryengine.interpreter

@JvmInline
value class QArray(val value: List<QJson>) : QJson
