/*
 * Maps the first row of a prepared Room query to a UserEntity of 21 columns, or to null when no
 * row matches, reading the same columns and applying the same conversions as the single-use user
 * query. Unlike that query, each call opens and closes only its own cursor, so the same instance
 * can run the query repeatedly and always reads current table contents.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.UserEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserEntityQueryFinalized implements Callable<UserEntity> {
  public final UserDaoImpl dao;

  public final RoomSQLiteQuery roomQuery;

  public UserEntityQueryFinalized(UserDaoImpl dao, RoomSQLiteQuery roomQuery) {
    this.dao = dao;
    this.roomQuery = roomQuery;
  }

  @Override
  public final UserEntity call() {
    // The connection is read from the DAO on every call; maybeCopy false uses the live cursor, and
    // the null signal means no cancellation.
    final Cursor _cursor = DBUtil.query(dao.database, roomQuery, false, null);
    try {
      // Indexes are resolved by name once per call, before any row is read; a missing column
      // throws here.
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
      // An empty result yields null; with several matching rows only the first is mapped.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is a long, so values beyond the int range are kept.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpShepherdId;
        // These text columns are read directly, with no null check.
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
        // The optional columns, date of birth, gender, gender other and postcode, are null-checked
        // so the entity receives null for each missing value.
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
        // Stored integers become booleans by comparison with zero: 0 gives false, 1 or any other
        // nonzero value gives true.
        final boolean _tmpHasPremiumAccount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPremiumAccount);
        _tmpHasPremiumAccount = _tmp != 0;
        final boolean _tmpHasCancelledAccount;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasCancelledAccount);
        _tmpHasCancelledAccount = _tmp_1 != 0;
        final String _tmpPremiumStatus;
        _tmpPremiumStatus = _cursor.getString(_cursorIndexOfPremiumStatus);
        final String _tmpPremiumPaymentSource;
        _tmpPremiumPaymentSource = _cursor.getString(_cursorIndexOfPremiumPaymentSource);
        // The trial and onboarding flags follow the same zero/nonzero rule.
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
        // The expiry stays text and is handed to the entity unconverted.
        _tmpPremiumExpiresAt = _cursor.getString(_cursorIndexOfPremiumExpiresAt);
        // The argument order must match the constructor exactly; many neighbours are Strings, so a
        // swap would compile and silently misplace values.
        _result = new UserEntity(_tmpId,_tmpShepherdId,_tmpFirstname,_tmpLastname,_tmpEmail,_tmpHashedEmail,_tmpSaltedHashedEmail,_tmpAge,_tmpDateOfBirth,_tmpGender,_tmpGenderOther,_tmpPostcode,_tmpHasPremiumAccount,_tmpHasCancelledAccount,_tmpPremiumStatus,_tmpPremiumPaymentSource,_tmpHasUsedPremiumTrial,_tmpHasCompletedOnboarding,_tmpPremiumBrandCode,_tmpPaymentProvider,_tmpPremiumExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query stays open for the next call.
      _cursor.close();
    }
  }

  // The query may run repeatedly, so it is released only once this callable is collected.
  @Override
  public final void finalize() {
    roomQuery.release();
  }
}
