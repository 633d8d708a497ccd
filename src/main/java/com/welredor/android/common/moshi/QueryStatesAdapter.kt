/*
 * Moshi adapter that reads and writes QueryStates as a plain JSON object mapping string keys to
 * query states. Each entry is handled by the map adapter Moshi supplies, and a read map is wrapped
 * in QueryStatesImpl.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.QueryStatesImpl
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util

object QueryStatesAdapter {

    /**
     * A JSON null here fails with a missing-property error that names queries.
     */
    @FromJson
    fun fromJson(reader: JsonReader, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>): QueryStates =
        QueryStatesImpl(
            mapOfStringQueryStateAdapter.fromJson(reader) ?: throw Util.missingProperty("queries", "queries", reader)
        )

    @ToJson
    fun toJson(
        writer: JsonWriter,
        queryStates: QueryStates?,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>
    ) {
        // A null QueryStates throws instead of writing JSON null.
        mapOfStringQueryStateAdapter.toJson(
            writer,
            queryStates?.queries ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        )
    }
}
