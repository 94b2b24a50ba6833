/*
 * Keeps a local copy of country records in the Room table `country`: it writes a batch of
 * CountryModel objects, clears the table, and serves every row as LiveData that refreshes itself
 * after the table changes. The constructor builds one insertion adapter and one DELETE statement
 * on the shared RoomDatabase, and every later call reuses them. Both writing methods run inside a
 * database transaction, so a failure part-way leaves the table as it was. The read path maps each
 * cursor row back into a new CountryModel, turning NULL columns into null strings and 0/1 integers
 * into booleans, which mirrors how the adapter binds them.
 */
package com.sylatix.labs.qkr.cache.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.sylatix.labs.qkr.common.model.CountryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for each insert; its bind method must fill exactly the 17
   * placeholders that its SQL declares.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfCountryModel;

  /**
   * Acquired and released around each deleteAll call, so the statement can be reused rather than
   * compiled again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryModel = new android.arch.persistence.room.EntityInsertionAdapter<CountryModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind, so code 1,
        // phoneCountryCode 2 and so on up to imageUrl 17; moving a column means renumbering bind
        // too. OR REPLACE makes a row that clashes with an existing one on a key or unique
        // constraint overwrite it instead of failing the batch.
        return "INSERT OR REPLACE INTO `country`(`code`,`phoneCountryCode`,`phoneNumberMaxLength`,`phoneNumberMinLength`,`phoneNumberPrefix`,`terms`,`privacy`,`help`,`support`,`marketingOptInText`,`nationalIdLabel`,`nationalIdLegalText`,`isMasterPass`,`isValidateMobileNumber`,`name`,`consumerLegal`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryModel value) {
        // Each nullable string goes through bindNull when it is absent, so the column stores SQL
        // NULL, and getAllCountry later reads that back as null.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getPhoneCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneCountryCode());
        }
        // The length limits are primitive ints, so they need no null check and are bound directly
        // as longs.
        stmt.bindLong(3, value.getPhoneNumberMaxLength());
        stmt.bindLong(4, value.getPhoneNumberMinLength());
        if (value.getPhoneNumberPrefix() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumberPrefix());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTerms());
        }
        if (value.getPrivacy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrivacy());
        }
        if (value.getHelp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHelp());
        }
        if (value.getSupport() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSupport());
        }
        if (value.getMarketingOptInText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMarketingOptInText());
        }
        if (value.getNationalIdLabel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNationalIdLabel());
        }
        if (value.getNationalIdLegalText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNationalIdLegalText());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0, and the read path
        // treats any non-zero value as true.
        _tmp = value.isMasterPass() ? 1 : 0;
        stmt.bindLong(13, (long) _tmp);
        final int _tmp_1;
        _tmp_1 = value.isValidateMobileNumber() ? 1 : 0;
        stmt.bindLong(14, (long) _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getConsumerLegal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConsumerLegal());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImageUrl());
        }
      }
    };
    // Removes every row with no WHERE clause and takes no arguments, so nothing is bound before it
    // runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM country";
        return _query;
      }
    };
  }

  @Override
  public void bulkInsert(List<CountryModel> countryModelList) {
    // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the earlier rows of the batch. An empty list commits
    // an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryModel.insert(countryModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts and is handed back in the finally block
    // after endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CountryModel>> getAllCountry() {
    // The query takes no arguments, so the second value given to RoomSQLiteQuery.acquire is 0. Rows come back in
    // whatever order SQLite returns them.
    final String _sql = "SELECT * FROM country";
    // This one query object serves every recompute of the returned LiveData, and it is released
    // only in finalize below, not after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs when the LiveData first needs a value and again after each invalidate call, and
    // each result is posted to observers as a fresh list.
    return new android.arch.lifecycle.ComputableLiveData<List<CountryModel>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CountryModel> compute() {
        // The table observer is registered only on the first compute. It is held weakly by the
        // tracker, so this field is what keeps it alive for as long as the LiveData source exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("country") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any committed write to `country`, including bulkInsert and deleteAll above, marks
              // the data stale and causes compute to run the query again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than by the SELECT *
          // order, and a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfPhoneCountryCode = _cursor.getColumnIndexOrThrow("phoneCountryCode");
          final int _cursorIndexOfPhoneNumberMaxLength = _cursor.getColumnIndexOrThrow("phoneNumberMaxLength");
          final int _cursorIndexOfPhoneNumberMinLength = _cursor.getColumnIndexOrThrow("phoneNumberMinLength");
          final int _cursorIndexOfPhoneNumberPrefix = _cursor.getColumnIndexOrThrow("phoneNumberPrefix");
          final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
          final int _cursorIndexOfPrivacy = _cursor.getColumnIndexOrThrow("privacy");
          final int _cursorIndexOfHelp = _cursor.getColumnIndexOrThrow("help");
          final int _cursorIndexOfSupport = _cursor.getColumnIndexOrThrow("support");
          final int _cursorIndexOfMarketingOptInText = _cursor.getColumnIndexOrThrow("marketingOptInText");
          final int _cursorIndexOfNationalIdLabel = _cursor.getColumnIndexOrThrow("nationalIdLabel");
          final int _cursorIndexOfNationalIdLegalText = _cursor.getColumnIndexOrThrow("nationalIdLegalText");
          final int _cursorIndexOfIsMasterPass = _cursor.getColumnIndexOrThrow("isMasterPass");
          final int _cursorIndexOfIsValidateMobileNumber = _cursor.getColumnIndexOrThrow("isValidateMobileNumber");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfConsumerLegal = _cursor.getColumnIndexOrThrow("consumerLegal");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          // The list is sized to the row count up front, and an empty table yields an empty list
          // rather than null.
          final List<CountryModel> _result = new ArrayList<CountryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryModel _item;
            _item = new CountryModel();
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpPhoneCountryCode;
            _tmpPhoneCountryCode = _cursor.getString(_cursorIndexOfPhoneCountryCode);
            _item.setPhoneCountryCode(_tmpPhoneCountryCode);
            final int _tmpPhoneNumberMaxLength;
            _tmpPhoneNumberMaxLength = _cursor.getInt(_cursorIndexOfPhoneNumberMaxLength);
            _item.setPhoneNumberMaxLength(_tmpPhoneNumberMaxLength);
            final int _tmpPhoneNumberMinLength;
            _tmpPhoneNumberMinLength = _cursor.getInt(_cursorIndexOfPhoneNumberMinLength);
            _item.setPhoneNumberMinLength(_tmpPhoneNumberMinLength);
            final String _tmpPhoneNumberPrefix;
            _tmpPhoneNumberPrefix = _cursor.getString(_cursorIndexOfPhoneNumberPrefix);
            _item.setPhoneNumberPrefix(_tmpPhoneNumberPrefix);
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            _item.setTerms(_tmpTerms);
            final String _tmpPrivacy;
            _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
            _item.setPrivacy(_tmpPrivacy);
            final String _tmpHelp;
            _tmpHelp = _cursor.getString(_cursorIndexOfHelp);
            _item.setHelp(_tmpHelp);
            final String _tmpSupport;
            _tmpSupport = _cursor.getString(_cursorIndexOfSupport);
            _item.setSupport(_tmpSupport);
            final String _tmpMarketingOptInText;
            _tmpMarketingOptInText = _cursor.getString(_cursorIndexOfMarketingOptInText);
            _item.setMarketingOptInText(_tmpMarketingOptInText);
            final String _tmpNationalIdLabel;
            _tmpNationalIdLabel = _cursor.getString(_cursorIndexOfNationalIdLabel);
            _item.setNationalIdLabel(_tmpNationalIdLabel);
            final String _tmpNationalIdLegalText;
            _tmpNationalIdLegalText = _cursor.getString(_cursorIndexOfNationalIdLegalText);
            _item.setNationalIdLegalText(_tmpNationalIdLegalText);
            final boolean _tmpIsMasterPass;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMasterPass);
            // For example, a stored 1 gives true and a stored 0 gives false, which reverses the
            // encoding that bind uses.
            _tmpIsMasterPass = _tmp != 0;
            _item.setMasterPass(_tmpIsMasterPass);
            final boolean _tmpIsValidateMobileNumber;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsValidateMobileNumber);
            _tmpIsValidateMobileNumber = _tmp_1 != 0;
            _item.setValidateMobileNumber(_tmpIsValidateMobileNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpConsumerLegal;
            _tmpConsumerLegal = _cursor.getString(_cursorIndexOfConsumerLegal);
            _item.setConsumerLegal(_tmpConsumerLegal);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, while the pooled statement stays
          // held for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned to Room's pool only when the LiveData source is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
