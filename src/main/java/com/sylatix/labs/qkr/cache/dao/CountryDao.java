/*
 * Reads and writes the country rows cached on the device.
 */
package com.sylatix.labs.qkr.cache.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.sylatix.labs.qkr.common.model.CountryModel;

import java.util.List;

/**
 * Room DAO of the `country` table; CountryDao_Impl is its hand-kept generated implementation.
 */
@Dao
public interface CountryDao {

    /**
     * REPLACE overwrites a row whose primary key already exists, so inserting the same list twice
     * leaves one row per key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void bulkInsert(List<CountryModel> countryModelList);

    @Query("DELETE FROM country")
    void deleteAll();

    /**
     * Room runs this query off the main thread and emits again whenever the table changes, while
     * observed.
     */
    @Query("SELECT * FROM country")
    LiveData<List<CountryModel>> getAllCountry();
}
