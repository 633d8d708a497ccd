/*
 * Reads and writes TopicsDataModel as a JSON object with keys id, t and m. fromJson collects each
 * value into a nullable local while walking the object, then builds the model, so all three keys
 * are required and none may be null. toJson emits the keys in a fixed order.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TopicsDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopicsDataModel>() {
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TopicsDataModel").append(')')
  }

  /**
   * selectName returns 0, 1 or 2 by position in this list, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "t", "m")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "topicId")

  /**
   * Used for both t and m, since both are Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "taxonomyVersion")

  public override fun fromJson(reader: JsonReader): TopicsDataModel {
    var topicId: Int? = null
    var taxonomyVersion: Long? = null
    var modelVersion: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"id":5,"t":2,"m":1,"x":0}, the first three keys fill the locals and x returns -1 and
      // is skipped, which yields TopicsDataModel(5, 2, 1). A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> topicId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("topicId", "id", reader)

        1 -> taxonomyVersion = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("taxonomyVersion", "t", reader)

        2 -> modelVersion = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("modelVersion", "m", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws here, naming both the property
    // and its JSON key.
    return TopicsDataModel(
        topicId = topicId ?: throw Util.missingProperty("topicId", "id", reader),
        taxonomyVersion = taxonomyVersion ?: throw Util.missingProperty("taxonomyVersion", "t",
            reader),
        modelVersion = modelVersion ?: throw Util.missingProperty("modelVersion", "m", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopicsDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.topicId)
    writer.name("t")
    longAdapter.toJson(writer, value_.taxonomyVersion)
    writer.name("m")
    longAdapter.toJson(writer, value_.modelVersion)
    writer.endObject()
  }
}
