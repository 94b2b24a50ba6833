/*
 * Stores, deletes and observes cached menu responses in the Room table menu_response. Writes turn
 * each GetMenuResponse into a nine-column row, using two converters to store the structured fields
 * as text. Reads turn the text back through the same converters. Both the insert and the delete
 * run inside a transaction on the shared database. The read by id and version returns LiveData
 * that runs the query again whenever the table changes.
 */
package com.sylatix.labs.qkr.cache.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.cache.db.converters.MenuResponseConverter;
import com.sylatix.labs.qkr.cache.db.converters.OrbiscomResponseConverter;

import java.util.Set;

public class MenuDao_Impl implements MenuDao {
  private final RoomDatabase __db;

  /**
   * Maps a GetMenuResponse onto the nine placeholders of its INSERT statement. Each bind position
   * must match the column order in createQuery.
   */
  private final EntityInsertionAdapter<GetMenuResponse> __insertionAdapterOfGetMenuResponse;

  /**
   * Compiled once and reused across remove calls. Every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Turns product group and product data fields into text for storage, and text back into those
   * fields when reading.
   */
  private final MenuResponseConverter __menuResponseConverter = new MenuResponseConverter();

  /**
   * Same two-way role as the menu converter, for the error and session fields.
   */
  private final OrbiscomResponseConverter __orbiscomResponseConverter = new OrbiscomResponseConverter();

  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetMenuResponse = new EntityInsertionAdapter<GetMenuResponse>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing row's unique key, OR REPLACE overwrites that row instead
        // of failing, so saving the same response twice updates it.
        return "INSERT OR REPLACE INTO `menu_response`(`id`,`version`,`productGroup`,`productDataList`,`returnCode`,`jid`,`error`,`session`,`requestId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetMenuResponse value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        final String _tmp;
        _tmp = __menuResponseConverter.convertProductGroup(value.getProductGroup());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __menuResponseConverter.convertProductData(value.getProductDataList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getReturnCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReturnCode());
        }
        if (value.getJid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJid());
        }
        final String _tmp_2;
        _tmp_2 = __orbiscomResponseConverter.convertOrbiscomError(value.getError());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __orbiscomResponseConverter.convertSession(value.getSession());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRequestId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_response WHERE `id`=?";
        return _query;
      }
    };
  }

  @Override
  public void bulkInsert(GetMenuResponse response) {
    // endTransaction commits only if setTransactionSuccessful was reached. If insert throws, the
    // row is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetMenuResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(String id) {
    // The statement is acquired before the transaction starts and released in the finally block,
    // so it goes back to the shared statement even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public LiveData<GetMenuResponse> getMenu(String id, String v) {
    // Both columns must match: a stored row with the same id but a different version yields null.
    final String _sql = "SELECT * FROM menu_response WHERE `id`=? and `version`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (v == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, v);
    }
    // compute runs when the LiveData is first observed and again after each invalidate call. Its
    // result is what observers receive.
    return new android.arch.lifecycle.ComputableLiveData<GetMenuResponse>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected GetMenuResponse compute() {
        // The observer is created and registered only on the first compute, so later
        // recomputations do not register it again. It is added as a weak observer, so the tracker
        // does not keep it alive on its own.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("menu_response") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to menu_response marks the data stale, which makes the query run again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final String _tmp;
        final String _tmp_1;
        final String _tmp_2;
        final String _tmp_3;
        final GetMenuResponse _result;
        // The bound _statement is reused for every recomputation, so it is not released here.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
          final int _cursorIndexOfProductGroup = _cursor.getColumnIndexOrThrow("productGroup");
          final int _cursorIndexOfProductDataList = _cursor.getColumnIndexOrThrow("productDataList");
          final int _cursorIndexOfReturnCode = _cursor.getColumnIndexOrThrow("returnCode");
          final int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("jid");
          final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
          final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
          final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("requestId");
          // Only the first matching row is mapped. With no match the result is null and observers
          // receive null.
          if(_cursor.moveToFirst()) {
            _result = new GetMenuResponse();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
            _tmp = _cursor.getString(_cursorIndexOfProductGroup);
            _result.setProductGroup(__menuResponseConverter.convertProductGroup(_tmp));
            _tmp_1 = _cursor.getString(_cursorIndexOfProductDataList);
            _result.setProductDataList(__menuResponseConverter.convertProductData(_tmp_1));
            _result.setReturnCode(_cursor.getString(_cursorIndexOfReturnCode));
            _result.setJid(_cursor.getString(_cursorIndexOfJid));
            _tmp_2 = _cursor.getString(_cursorIndexOfError);
            _result.setError(__orbiscomResponseConverter.convertOrbiscomError(_tmp_2));
            _tmp_3 = _cursor.getString(_cursorIndexOfSession);
            _result.setSession(__orbiscomResponseConverter.convertSession(_tmp_3));
            _result.setRequestId(_cursor.getString(_cursorIndexOfRequestId));
          } else {
            _result = null;
          }
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws.
          _cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this LiveData source is garbage-collected,
        // because compute may need it again until then.
        _statement.release();
      }
    }.getLiveData();
  }
}
