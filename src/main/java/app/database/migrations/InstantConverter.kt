/*
 * Room type converter storing an Instant as whole epoch seconds in a Long column.
 */
package app.database.migrations

import androidx.room.TypeConverter
import java.time.Instant

class InstantConverter {
  /**
   * Drops fractions of a second: 1.9 s after the epoch is stored as 1.
   */
  @TypeConverter
  fun fromInstant(value: Instant): Long = value.epochSecond

  @TypeConverter
  fun fromLong(epochSecond: Long): Instant = Instant.ofEpochSecond(epochSecond)
}
