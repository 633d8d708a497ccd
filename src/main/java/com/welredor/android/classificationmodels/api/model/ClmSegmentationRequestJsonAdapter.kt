/*
 * Converts ClmSegmentationRequest to and from a JSON object with the keys userId and userCohorts.
 * Reading walks the object's names, matches each by index against a prebuilt option table, hands
 * values to the String and List<Int> adapters, and skips unknown keys. Both properties must be
 * present and non-null, or reading throws. Writing emits both keys in a fixed order.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [ClmSegmentationRequest]
 */
@Suppress("unused")
class ClmSegmentationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClmSegmentationRequest>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is userId and 1 is
   * userCohorts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "userCohorts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userId")
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "userCohorts")

  override fun fromJson(reader: JsonReader): ClmSegmentationRequest {
    var userId: String? = null
    // If a key appears twice, the later value overwrites the earlier one.
    var userCohorts: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> userCohorts = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "userCohorts", "userCohorts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after the whole object has been consumed, while an explicit null
    // already threw inside the loop.
    return ClmSegmentationRequest(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        userCohorts = userCohorts ?: throw Util.missingProperty("userCohorts", "userCohorts",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClmSegmentationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userCohorts")
    listOfIntAdapter.toJson(writer, value_.userCohorts)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ClmSegmentationRequest").append(')') }
}
