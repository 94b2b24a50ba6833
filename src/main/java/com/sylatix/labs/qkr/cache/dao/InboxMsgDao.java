/*
 * Caches inbox messages on the device and tracks which ones had their status changed locally:
 * updateStatus writes the new status and sets updated to 1, hasChanged asks whether any such row
 * exists, and getUpdatedStatusMessage lists them.
 */
package com.sylatix.labs.qkr.cache.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.sylatix.labs.qkr.api.data.InboxMessage;

import java.util.List;

/**
 * Room DAO of the `inbox_message` table; InboxMsgDao_Impl is its hand-kept generated
 * implementation. A status changed on the device marks the row as updated until it is sent.
 */
@Dao
public interface InboxMsgDao {

    /**
     * The whole row, updated flag included, comes from the inserted object, so a local mark is
     * overwritten by a row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void bulkInsert(List<InboxMessage> messages);

    @Query("UPDATE inbox_message SET status=:status, updated=1 WHERE recordId=:recordId")
    void updateStatus(String recordId, String status);

    @Query("DELETE FROM inbox_message")
    void deleteAll();

    @Query("SELECT * FROM inbox_message")
    LiveData<List<InboxMessage>> getAllMessages();

    /**
     * Room turns the count into a boolean: true when at least one row is marked, e.g. a count of 2
     * gives true.
     */
    @Query("SELECT count(*) FROM inbox_message WHERE updated=1")
    boolean hasChanged();

    /**
     * A plain list, not LiveData, so Room runs it on the calling thread, which must not be the
     * main one.
     */
    @Query("SELECT * from inbox_message WHERE updated=1")
    List<InboxMessage> getUpdatedStatusMessage();
}
