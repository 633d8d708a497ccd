/*
 * Runs a prepared Room query once and maps its first row to a UserEntity built from 21 columns, or
 * returns null when there is no row. Column indexes are resolved by name up front, then each value
 * is read with the type the UserEntity constructor takes: a long id, text fields, an int age,
 * integer flags turned into booleans, and four optional text fields behind null checks. The cursor
 * is closed and the query released when the call ends, so each instance is used for a single
 * query.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.UserEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserEntityQuery implements Callable<UserEntity> {
  public final UserDaoImpl dao;

  public final RoomSQLiteQuery roomQuery;

  public UserEntityQuery(UserDaoImpl dao, RoomSQLiteQuery roomQuery) {
    this.dao = dao;
    this.roomQuery = roomQuery;
  }

  @Override
  public final UserEntity call() {
    // The connection comes from the DAO this callable was built with.
    final RoomDatabase database = UserEntityQuery.this.dao.database;
    final RoomSQLiteQuery roomQueryLocal = this.roomQuery;
    // maybeCopy false reads the live cursor without copying it into memory, and the null signal
    // leaves the query uncancellable.
    final Cursor _cursor = DBUtil.query(database, roomQueryLocal, false, null);
    try {
      // All 21 indexes are looked up before any row is read; a column name missing from the result
      // throws here, so a changed SELECT fails loudly instead of mapping shifted values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShepherdId = CursorUtil.getColumnIndexOrThrow(_cursor, "shepherd_id");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHashedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "hashed_email");
      final int _cursorIndexOfSaltedHashedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "salted_hashed_email");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfGenderOther = CursorUtil.getColumnIndexOrThrow(_cursor, "gender_other");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfHasPremiumAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_premium_account");
      final int _cursorIndexOfHasCancelledAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "has_cancelled_account");
      final int _cursorIndexOfPremiumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_status");
      final int _cursorIndexOfPremiumPaymentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_payment_source");
      final int _cursorIndexOfHasUsedPremiumTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "has_used_premium_trial");
      final int _cursorIndexOfHasCompletedOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "has_completed_onboarding");
      final int _cursorIndexOfPremiumBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_brand_code");
      final int _cursorIndexOfPaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_provider");
      final int _cursorIndexOfPremiumExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_expires_at");
      final UserEntity _result;
      // moveToFirst is false on an empty result, which yields null; when several rows match, only
      // the first is mapped.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is read as a long, so values beyond the int range come through intact.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpShepherdId;
        // The identity and email columns are read with no null check, unlike the four optional
        // columns further down.
        _tmpShepherdId = _cursor.getString(_cursorIndexOfShepherdId);
        final String _tmpFirstname;
        _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        final String _tmpLastname;
        _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpHashedEmail;
        _tmpHashedEmail = _cursor.getString(_cursorIndexOfHashedEmail);
        final String _tmpSaltedHashedEmail;
        _tmpSaltedHashedEmail = _cursor.getString(_cursorIndexOfSaltedHashedEmail);
        final int _tmpAge;
        // Age is read as a primitive int with no null check.
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final String _tmpDateOfBirth;
        // Date of birth, gender, gender other and postcode are checked for NULL first, so the
        // entity receives an explicit null for each missing value.
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpGenderOther;
        if (_cursor.isNull(_cursorIndexOfGenderOther)) {
          _tmpGenderOther = null;
        } else {
          _tmpGenderOther = _cursor.getString(_cursorIndexOfGenderOther);
        }
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        // The flag is stored as an integer; any nonzero value maps to true, so 1 gives true and 0
        // gives false.
        final boolean _tmpHasPremiumAccount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPremiumAccount);
        _tmpHasPremiumAccount = _tmp != 0;
        final boolean _tmpHasCancelledAccount;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasCancelledAccount);
        _tmpHasCancelledAccount = _tmp_1 != 0;
        final String _tmpPremiumStatus;
        // Premium status and payment source are plain text reads with no null check.
        _tmpPremiumStatus = _cursor.getString(_cursorIndexOfPremiumStatus);
        final String _tmpPremiumPaymentSource;
        _tmpPremiumPaymentSource = _cursor.getString(_cursorIndexOfPremiumPaymentSource);
        // The trial and onboarding flags use the same nonzero-means-true rule as the account flags
        // above.
        final boolean _tmpHasUsedPremiumTrial;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasUsedPremiumTrial);
        _tmpHasUsedPremiumTrial = _tmp_2 != 0;
        final boolean _tmpHasCompletedOnboarding;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasCompletedOnboarding);
        _tmpHasCompletedOnboarding = _tmp_3 != 0;
        final String _tmpPremiumBrandCode;
        _tmpPremiumBrandCode = _cursor.getString(_cursorIndexOfPremiumBrandCode);
        final String _tmpPaymentProvider;
        _tmpPaymentProvider = _cursor.getString(_cursorIndexOfPaymentProvider);
        final String _tmpPremiumExpiresAt;
        // The expiry is read as text and passed on unconverted.
        _tmpPremiumExpiresAt = _cursor.getString(_cursorIndexOfPremiumExpiresAt);
        // Arguments follow the constructor's order one for one; since many are Strings, swapping
        // two of them would still compile but would put values in the wrong fields.
        _result = new UserEntity(_tmpId,_tmpShepherdId,_tmpFirstname,_tmpLastname,_tmpEmail,_tmpHashedEmail,_tmpSaltedHashedEmail,_tmpAge,_tmpDateOfBirth,_tmpGender,_tmpGenderOther,_tmpPostcode,_tmpHasPremiumAccount,_tmpHasCancelledAccount,_tmpPremiumStatus,_tmpPremiumPaymentSource,_tmpHasUsedPremiumTrial,_tmpHasCompletedOnboarding,_tmpPremiumBrandCode,_tmpPaymentProvider,_tmpPremiumExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps sit in finally, so they run on success, on an empty result and when mapping
      // throws; after release this callable is not meant to run again.
      _cursor.close();
      roomQueryLocal.release();
    }
  }
}
