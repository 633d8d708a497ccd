/*
 * Converts ConfigTopicsPlugin to and from a JSON object, delegating each value to an adapter
 * obtained from Moshi. Reading records which keys were seen in a bit mask, then uses the primary
 * constructor if all four were present, otherwise a reflective constructor that applies the
 * declared defaults. Writing emits all four keys in a fixed order.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
public class ConfigTopicsPluginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigTopicsPlugin>() {
  /**
   * This order fixes the indices selectName returns: 0 enabled, 1 shouldRecordObservation, 2
   * sessionLifetime, 3 cacheType, matching the branches and mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "shouldRecordObservation", "sessionLifetime", "cacheType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "sessionLifetime")

  private val topicsCacheTypeAdapter: JsonAdapter<TopicsCacheType> = moshi.adapter(TopicsCacheType::class.java, emptySet(), "cacheType")

  /**
   * Cached after the first reflective lookup and volatile so other threads see it, though
   * concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigTopicsPlugin>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConfigTopicsPlugin").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigTopicsPlugin {
    // Placeholder values; for any key never read, the constructor's default replaces whatever is
    // passed here.
    var enabled: Boolean? = false
    var shouldRecordObservation: Boolean? = false
    var sessionLifetime: Long? = 0L
    var cacheType: TopicsCacheType? = null
    // All bits start set; reading key i clears bit i, so any bit still set marks an absent key.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a known key throws rather than falling back to the default.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          shouldRecordObservation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldRecordObservation",
              "shouldRecordObservation", reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          sessionLifetime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionLifetime",
              "sessionLifetime", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          cacheType = topicsCacheTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cacheType",
              "cacheType", reader)
          mask = mask and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // With all four keys read, bits 0 to 3 are clear, giving 0xfffffff0; with only enabled present
    // the mask is 0xfffffffe and the reflective path runs.
    if (mask == 0xfffffff0.toInt()) {
      // Non-null value for all non-primitive constructor parameters was enforced above.
      return ConfigTopicsPlugin(
        enabled = enabled!!,
        shouldRecordObservation = shouldRecordObservation!!,
        sessionLifetime = sessionLifetime!!,
        cacheType = cacheType!!
      )
    }
    // This synthetic constructor applies the declared defaults wherever a mask bit is set, e.g.
    // shouldRecordObservation true, sessionLifetime 7200 and cacheType OVERRIDE.
    val localConstructor: Constructor<ConfigTopicsPlugin> = this.constructorRef ?:
        ConfigTopicsPlugin::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        TopicsCacheType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      enabled,
      shouldRecordObservation,
      sessionLifetime,
      cacheType,
      mask,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigTopicsPlugin?) {
    // Null input throws; the adapter must be wrapped with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("shouldRecordObservation")
    booleanAdapter.toJson(writer, value_.shouldRecordObservation)
    writer.name("sessionLifetime")
    longAdapter.toJson(writer, value_.sessionLifetime)
    writer.name("cacheType")
    topicsCacheTypeAdapter.toJson(writer, value_.cacheType)
    writer.endObject()
  }
}
