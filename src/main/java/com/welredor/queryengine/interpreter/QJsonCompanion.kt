/*
 * Supplies QJsonSerializer, typed as KSerializer<QJson>, as the serializer for QJson.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.KSerializer

@Suppress("FunctionName")
object QJsonCompanion {
    fun serializer(): KSerializer<QJson> = QJsonSerializer
}
