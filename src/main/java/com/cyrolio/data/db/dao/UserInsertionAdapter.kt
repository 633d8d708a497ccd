/*
 * Binds the 21 fields of a UserEntity to an INSERT into UserEntity for Room's insertion adapter,
 * in the column order of createQuery. Non-null strings are bound as they are, the four nullable
 * text fields become SQL NULL when absent, and the four booleans are stored as 1 or 0.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.UserEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class UserInsertionAdapter(
  db: RoomDatabase
) : EntityInsertionAdapter<UserEntity>(db) {
  protected override fun createQuery(): String = "INSERT INTO `UserEntity` (`id`,`shepherd_id`,`first_name`,`last_name`,`email`,`hashed_email`,`salted_hashed_email`,`age`,`date_of_birth`,`gender`,`gender_other`,`postcode`,`has_premium_account`,`has_cancelled_account`,`premium_status`,`premium_payment_source`,`has_used_premium_trial`,`has_completed_onboarding`,`premium_brand_code`,`payment_provider`,`premium_expires_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
    // Placeholder numbers must follow the column list; adding a column shifts every later index.
    statement.bindLong(1, entity.id.toLong())
    statement.bindString(2, entity.shepherdId)
    statement.bindString(3, entity.firstname)
    statement.bindString(4, entity.lastname)
    statement.bindString(5, entity.email)
    statement.bindString(6, entity.hashedEmail)
    statement.bindString(7, entity.saltedHashedEmail)
    statement.bindLong(8, entity.age.toLong())
    // Nullable text is checked first because bindString needs a non-null value. A null date of
    // birth stores NULL in date_of_birth, and gender, genderOther and postcode below follow the
    // same pattern.
    val _tmpDateOfBirth: String? = entity.dateOfBirth
    if (_tmpDateOfBirth == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpDateOfBirth)
    }
    val _tmpGender: String? = entity.gender
    if (_tmpGender == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpGender)
    }
    val _tmpGenderOther: String? = entity.genderOther
    if (_tmpGenderOther == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpGenderOther)
    }
    val _tmpPostcode: String? = entity.postcode
    if (_tmpPostcode == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpPostcode)
    }
    // true binds 1 and false binds 0, which matches the nonzero-is-true reading used by the
    // queries.
    val _tmp: Int = if (entity.hasPremiumAccount) 1 else 0
    statement.bindLong(13, _tmp.toLong())
    val _tmp_1: Int = if (entity.hasCancelledAccount) 1 else 0
    statement.bindLong(14, _tmp_1.toLong())
    // premiumStatus and the strings after it are non-null and bound as given. premium_expires_at
    // is stored as text, not through an Instant converter.
    statement.bindString(15, entity.premiumStatus)
    // premiumPaySource fills the premium_payment_source column.
    statement.bindString(16, entity.premiumPaySource)
    val _tmp_2: Int = if (entity.hasUsedPremiumTrial) 1 else 0
    statement.bindLong(17, _tmp_2.toLong())
    val _tmp_3: Int = if (entity.hasCompletedOnboarding) 1 else 0
    statement.bindLong(18, _tmp_3.toLong())
    statement.bindString(19, entity.premiumBrandCode)
    statement.bindString(20, entity.paymentProvider)
    statement.bindString(21, entity.premiumExpiresAt)
  }
}
