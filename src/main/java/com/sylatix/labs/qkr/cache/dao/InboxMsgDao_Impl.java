/*
 * Caches InboxMessage rows in the Room table `inbox_message` and tracks which rows had their
 * status changed locally through an `updated` flag. updateStatus sets a new status and raises the
 * flag, and hasChanged and getUpdatedStatusMessage then read the flagged rows synchronously.
 * bulkInsert writes the flag straight from each model, so a re-insert can set or clear it. The
 * list field messageDetails is kept as a single text column, and the shared
 * ListInboxMessageDetailConverter turns it into a string on write and back on read. getAllMessages
 * returns LiveData that runs its query again whenever the table changes. Writes run in
 * transactions on the one RoomDatabase given to the constructor.
 */
package com.sylatix.labs.qkr.cache.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.sylatix.labs.qkr.api.data.InboxMessage;
import com.sylatix.labs.qkr.cache.db.converters.ListInboxMessageDetailConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InboxMsgDao_Impl implements InboxMsgDao {
  private final RoomDatabase __db;

  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfInboxMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves bind, getAllMessages and getUpdatedStatusMessage, so both
   * directions of the messageDetails encoding stay in step.
   */
  private final ListInboxMessageDetailConverter __listInboxMessageDetailConverter = new ListInboxMessageDetailConverter();

  public InboxMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxMessage = new android.arch.persistence.room.EntityInsertionAdapter<InboxMessage>(__db) {
      @Override
      public String createQuery() {
        // The placeholder numbers in bind follow this column order: status 1 through updated 10.
        // OR REPLACE lets a clashing row overwrite the stored one instead of aborting the batch.
        return "INSERT OR REPLACE INTO `inbox_message`(`status`,`statusText`,`message`,`dateSent`,`title`,`recordId`,`imageURL`,`category`,`messageDetails`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxMessage value) {
        if (value.getStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStatus());
        }
        if (value.getStatusText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatusText());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getDateSent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateSent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecordId());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageURL());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        final String _tmp;
        // The detail list is stored as the converter's string form, and if the converter returns
        // null the column holds SQL NULL.
        _tmp = __listInboxMessageDetailConverter.transform(value.getMessageDetails());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final int _tmp_1;
        // The flag is stored as 1 or 0, and rows written with 1 are the ones that hasChanged and
        // getUpdatedStatusMessage pick up.
        _tmp_1 = value.getUpdated() ? 1 : 0;
        stmt.bindLong(10, (long) _tmp_1);
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with a matching recordId gets the new status and has updated forced to 1,
        // whatever its previous value. For example, updateStatus("r1", "read") leaves each r1 row
        // with status "read" and updated = 1.
        final String _query = "UPDATE inbox_message SET status=?, updated=1 WHERE recordId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inbox_message";
        return _query;
      }
    };
  }

  @Override
  public void bulkInsert(List<InboxMessage> messages) {
    // All messages are written in one transaction. A failure on any row skips
    // setTransactionSuccessful, so endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInboxMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(String recordId, String status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    __db.beginTransaction();
    try {
      // The arguments are bound in SQL order, not in parameter order: status fills the first
      // placeholder (SET) and recordId fills the second (WHERE).
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      // A null recordId binds as NULL, and since `recordId = NULL` is never true in SQL, that call
      // changes no rows.
      if (recordId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, recordId);
      }
      // The affected-row count is not checked, so an unknown recordId finishes without error and
      // with no change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so the shared statement is returned
      // even when the update throws.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared DELETE statement is returned to its pool after the transaction closes, whether
      // or not the delete succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<InboxMessage>> getAllMessages() {
    final String _sql = "SELECT * FROM inbox_message";
    // This query object lives as long as the returned LiveData source, and finalize below releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData<List<InboxMessage>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<InboxMessage> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("inbox_message") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The observer is registered weakly on the first compute. After that, bulkInsert,
          // updateStatus and deleteAll each cause a recompute once they commit.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfStatusText = _cursor.getColumnIndexOrThrow("statusText");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfDateSent = _cursor.getColumnIndexOrThrow("dateSent");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
          final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfMessageDetails = _cursor.getColumnIndexOrThrow("messageDetails");
          final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
          // A fresh list sized to the row count is built on each recompute, and an empty table
          // gives an empty list.
          final List<InboxMessage> _result = new ArrayList<InboxMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InboxMessage _item;
            _item = new InboxMessage();
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpStatusText;
            _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            _item.setStatusText(_tmpStatusText);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _item.setMessage(_tmpMessage);
            final String _tmpDateSent;
            _tmpDateSent = _cursor.getString(_cursorIndexOfDateSent);
            _item.setDateSent(_tmpDateSent);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            _item.setRecordId(_tmpRecordId);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            _item.setImageURL(_tmpImageURL);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMessageDetails);
            // The stored string is passed back through the converter's reverse transform to
            // rebuild the detail list.
            _item.setMessageDetails(__listInboxMessageDetailConverter.transform(_tmp));
            final boolean _tmpUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUpdated);
            // A non-zero stored flag reads as true, for example 1 → true and 0 → false.
            _tmpUpdated = _tmp_1 != 0;
            _item.setUpdated(_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public boolean hasChanged() {
    // Counts the flagged rows and reports only whether there are any: a count of 3 gives true and
    // a count of 0 gives false.
    final String _sql = "SELECT count(*) FROM inbox_message WHERE updated=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getAllMessages, this runs at once on the calling thread and returns a plain value
    // with no change observer.
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // count(*) without GROUP BY always produces exactly one row, so the else branch is only a
      // fallback that answers false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, and both happen even when
      // reading fails.
      _statement.release();
    }
  }

  @Override
  public List<InboxMessage> getUpdatedStatusMessage() {
    // Returns a one-time snapshot of the flagged rows, using the same row mapping as
    // getAllMessages.
    final String _sql = "SELECT * from inbox_message WHERE updated=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStatusText = _cursor.getColumnIndexOrThrow("statusText");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDateSent = _cursor.getColumnIndexOrThrow("dateSent");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
      final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfMessageDetails = _cursor.getColumnIndexOrThrow("messageDetails");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final List<InboxMessage> _result = new ArrayList<InboxMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InboxMessage _item;
        _item = new InboxMessage();
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStatusText;
        _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
        _item.setStatusText(_tmpStatusText);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpDateSent;
        _tmpDateSent = _cursor.getString(_cursorIndexOfDateSent);
        _item.setDateSent(_tmpDateSent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpRecordId;
        _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _item.setImageURL(_tmpImageURL);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMessageDetails);
        // The text column is decoded through the same converter that bind used to encode it.
        _item.setMessageDetails(__listInboxMessageDetailConverter.transform(_tmp));
        final boolean _tmpUpdated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpdated);
        _tmpUpdated = _tmp_1 != 0;
        _item.setUpdated(_tmpUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used for a single read, so it is released at once instead of being kept for
      // recomputes.
      _statement.release();
    }
  }
}
