/*
 * Sets up the SQLite schema for three cached tables (country, inbox_message and menu_response) and
 * connects it to the Room runtime. createOpenHelper gives a RoomOpenHelper delegate to the
 * configured helper factory. Room then calls back into that delegate to create, drop or validate
 * tables and to run registered callbacks when the database is created or opened. clearAllTables
 * empties all three tables in one transaction, and createInvalidationTracker names the same tables
 * so observers see their changes. Each DAO getter lazily builds a single instance that all threads
 * share, and each DAO receives this database as its entry point.
 */
package com.sylatix.labs.qkr.cache.db;

import android.arch.persistence.room.RoomOpenHelper;

import com.sylatix.labs.qkr.cache.dao.CountryDao;
import com.sylatix.labs.qkr.cache.dao.CountryDao_Impl;
import com.sylatix.labs.qkr.cache.dao.InboxMsgDao;
import com.sylatix.labs.qkr.cache.dao.InboxMsgDao_Impl;
import com.sylatix.labs.qkr.cache.dao.MenuDao;
import com.sylatix.labs.qkr.cache.dao.MenuDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class QkrDatabase_Impl extends QkrDatabase
{
    /**
     * Volatile so that a DAO written inside the synchronized block in getCountryDao is seen fully
     * built by threads that read it on the unlocked fast path; it stays null until the first call.
     */
    private volatile CountryDao _countryDao;

    /**
     * Same lazy, volatile holder as _countryDao, filled by getInboxMsgDao.
     */
    private volatile InboxMsgDao _inboxMsgDao;

    /**
     * Same lazy, volatile holder as _countryDao, filled by getMenuDao.
     */
    private volatile MenuDao _menuDao;

    /**
     * Builds the helper that opens the database named in configuration. The RoomOpenHelper wraps
     * the delegate below with schema version 3 and the identity hash string. Room compares that
     * hash with the one stored in room_master_table when the database opens, so the string passed
     * here and the one inserted in createAllTables must stay identical.
     */
    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration)
    {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3)
        {
            // Called on a brand-new database, and after dropAllTables when the schema is rebuilt
            // destructively. Every statement uses IF NOT EXISTS, so a table that already exists is
            // left as it is instead of causing an error.
            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db)
            {
                // Each NOT NULL column here must have a true notNull flag in validateMigration,
                // and each nullable one a false flag. Otherwise the check after a migration fails
                // even though fresh installs work.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`code` TEXT NOT NULL, `phoneCountryCode` TEXT, `phoneNumberMaxLength` INTEGER NOT NULL, `phoneNumberMinLength` INTEGER NOT NULL, `phoneNumberPrefix` TEXT, `terms` TEXT, `privacy` TEXT, `help` TEXT, `support` TEXT, `marketingOptInText` TEXT, `nationalIdLabel` TEXT, `nationalIdLegalText` TEXT, `isMasterPass` INTEGER NOT NULL, `isValidateMobileNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `consumerLegal` TEXT, `imageUrl` TEXT, PRIMARY KEY(`code`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_message` (`status` TEXT, `statusText` TEXT, `message` TEXT, `dateSent` TEXT, `title` TEXT, `recordId` TEXT NOT NULL, `imageURL` TEXT, `category` TEXT, `messageDetails` TEXT, `updated` INTEGER NOT NULL, PRIMARY KEY(`recordId`))");
                // The composite primary key over id and version lets the same id be stored once
                // per version. Inserting an existing (id, version) pair conflicts with that row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_response` (`id` TEXT NOT NULL, `version` TEXT NOT NULL, `productGroup` TEXT, `productDataList` TEXT, `returnCode` TEXT, `jid` TEXT, `error` TEXT, `session` TEXT, `requestId` TEXT, PRIMARY KEY(`id`, `version`))");
                // room_master_table keeps one row with id 42. INSERT OR REPLACE overwrites that
                // row each time the tables are created, so a rebuild does not add a second hash
                // row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"965f1a0efb5958b7093dfbf7843cd0a2\")");
            }

            // Used on the destructive upgrade path before createAllTables. Only the three entity
            // tables are dropped; room_master_table stays, and createAllTables then replaces its
            // row.
            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db)
            {
                _db.execSQL("DROP TABLE IF EXISTS `country`");
                _db.execSQL("DROP TABLE IF EXISTS `inbox_message`");
                _db.execSQL("DROP TABLE IF EXISTS `menu_response`");
            }

            // Runs after createAllTables on a new database and forwards the event to the callbacks
            // registered on the database builder, in list order. The null check covers a builder
            // that was given no callbacks.
            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db)
            {
                if(mCallbacks != null)
                {
                    // The size is read once before the loop, so the list must not change while the
                    // callbacks run.
                    for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i ++)
                    {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migration step has finished.
            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db)
            {
                // The handle is stored in the base class and invalidation tracking is set up
                // before the callbacks run. This way the tracker is ready before any onOpen
                // callback issues queries.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if(mCallbacks != null)
                {
                    for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i ++)
                    {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Run after a migration brings the file to version 3. For each table it builds the
            // expected TableInfo and compares it with TableInfo.read, which reads the real schema
            // from the file. The first mismatch throws an IllegalStateException whose message
            // prints both versions, and the tables after it are not checked.
            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db)
            {
                // The capacity 17 equals the number of country columns put below. Each Column
                // takes a name, a type affinity, a notNull flag and a position in the primary key,
                // where 0 means the column is not part of the key.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCountry = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(17);
                _columnsCountry.put("code", new android.arch.persistence.room.util.TableInfo.Column("code", "TEXT", true, 1));
                _columnsCountry.put("phoneCountryCode", new android.arch.persistence.room.util.TableInfo.Column("phoneCountryCode", "TEXT", false, 0));
                _columnsCountry.put("phoneNumberMaxLength", new android.arch.persistence.room.util.TableInfo.Column("phoneNumberMaxLength", "INTEGER", true, 0));
                _columnsCountry.put("phoneNumberMinLength", new android.arch.persistence.room.util.TableInfo.Column("phoneNumberMinLength", "INTEGER", true, 0));
                _columnsCountry.put("phoneNumberPrefix", new android.arch.persistence.room.util.TableInfo.Column("phoneNumberPrefix", "TEXT", false, 0));
                _columnsCountry.put("terms", new android.arch.persistence.room.util.TableInfo.Column("terms", "TEXT", false, 0));
                _columnsCountry.put("privacy", new android.arch.persistence.room.util.TableInfo.Column("privacy", "TEXT", false, 0));
                _columnsCountry.put("help", new android.arch.persistence.room.util.TableInfo.Column("help", "TEXT", false, 0));
                _columnsCountry.put("support", new android.arch.persistence.room.util.TableInfo.Column("support", "TEXT", false, 0));
                _columnsCountry.put("marketingOptInText", new android.arch.persistence.room.util.TableInfo.Column("marketingOptInText", "TEXT", false, 0));
                _columnsCountry.put("nationalIdLabel", new android.arch.persistence.room.util.TableInfo.Column("nationalIdLabel", "TEXT", false, 0));
                _columnsCountry.put("nationalIdLegalText", new android.arch.persistence.room.util.TableInfo.Column("nationalIdLegalText", "TEXT", false, 0));
                _columnsCountry.put("isMasterPass", new android.arch.persistence.room.util.TableInfo.Column("isMasterPass", "INTEGER", true, 0));
                _columnsCountry.put("isValidateMobileNumber", new android.arch.persistence.room.util.TableInfo.Column("isValidateMobileNumber", "INTEGER", true, 0));
                _columnsCountry.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", true, 0));
                _columnsCountry.put("consumerLegal", new android.arch.persistence.room.util.TableInfo.Column("consumerLegal", "TEXT", false, 0));
                _columnsCountry.put("imageUrl", new android.arch.persistence.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0));
                // No foreign keys or indices are expected. An existing table that has any of them
                // therefore fails the equals check below.
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCountry = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoCountry = new android.arch.persistence.room.util.TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                // For example, if a migration added an extra column to country, the table read
                // from the file has 18 columns against the 17 expected. equals then returns false
                // and opening the database fails with the message below.
                final android.arch.persistence.room.util.TableInfo _existingCountry = android.arch.persistence.room.util.TableInfo.read(_db, "country");
                if (! _infoCountry.equals(_existingCountry))
                {
                    throw new IllegalStateException("Migration didn't properly handle country(com.sylatix.labs.qkr.common.model.CountryModel).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsInboxMessage = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(10);
                _columnsInboxMessage.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
                _columnsInboxMessage.put("statusText", new android.arch.persistence.room.util.TableInfo.Column("statusText", "TEXT", false, 0));
                _columnsInboxMessage.put("message", new android.arch.persistence.room.util.TableInfo.Column("message", "TEXT", false, 0));
                _columnsInboxMessage.put("dateSent", new android.arch.persistence.room.util.TableInfo.Column("dateSent", "TEXT", false, 0));
                _columnsInboxMessage.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
                _columnsInboxMessage.put("recordId", new android.arch.persistence.room.util.TableInfo.Column("recordId", "TEXT", true, 1));
                _columnsInboxMessage.put("imageURL", new android.arch.persistence.room.util.TableInfo.Column("imageURL", "TEXT", false, 0));
                _columnsInboxMessage.put("category", new android.arch.persistence.room.util.TableInfo.Column("category", "TEXT", false, 0));
                _columnsInboxMessage.put("messageDetails", new android.arch.persistence.room.util.TableInfo.Column("messageDetails", "TEXT", false, 0));
                _columnsInboxMessage.put("updated", new android.arch.persistence.room.util.TableInfo.Column("updated", "INTEGER", true, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysInboxMessage = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesInboxMessage = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoInboxMessage = new android.arch.persistence.room.util.TableInfo("inbox_message", _columnsInboxMessage, _foreignKeysInboxMessage, _indicesInboxMessage);
                final android.arch.persistence.room.util.TableInfo _existingInboxMessage = android.arch.persistence.room.util.TableInfo.read(_db, "inbox_message");
                if (! _infoInboxMessage.equals(_existingInboxMessage))
                {
                    throw new IllegalStateException("Migration didn't properly handle inbox_message(com.sylatix.labs.qkr.api.data.InboxMessage).\n"
                            + " Expected:\n" + _infoInboxMessage + "\n"
                            + " Found:\n" + _existingInboxMessage);
                }
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsMenuResponse = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(9);
                _columnsMenuResponse.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                // version is key position 2 after id at position 1, matching PRIMARY KEY(`id`,
                // `version`) in createAllTables. These positions must follow the key order
                // declared there.
                _columnsMenuResponse.put("version", new android.arch.persistence.room.util.TableInfo.Column("version", "TEXT", true, 2));
                _columnsMenuResponse.put("productGroup", new android.arch.persistence.room.util.TableInfo.Column("productGroup", "TEXT", false, 0));
                _columnsMenuResponse.put("productDataList", new android.arch.persistence.room.util.TableInfo.Column("productDataList", "TEXT", false, 0));
                _columnsMenuResponse.put("returnCode", new android.arch.persistence.room.util.TableInfo.Column("returnCode", "TEXT", false, 0));
                _columnsMenuResponse.put("jid", new android.arch.persistence.room.util.TableInfo.Column("jid", "TEXT", false, 0));
                _columnsMenuResponse.put("error", new android.arch.persistence.room.util.TableInfo.Column("error", "TEXT", false, 0));
                _columnsMenuResponse.put("session", new android.arch.persistence.room.util.TableInfo.Column("session", "TEXT", false, 0));
                _columnsMenuResponse.put("requestId", new android.arch.persistence.room.util.TableInfo.Column("requestId", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysMenuResponse = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesMenuResponse = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoMenuResponse = new android.arch.persistence.room.util.TableInfo("menu_response", _columnsMenuResponse, _foreignKeysMenuResponse, _indicesMenuResponse);
                final android.arch.persistence.room.util.TableInfo _existingMenuResponse = android.arch.persistence.room.util.TableInfo.read(_db, "menu_response");
                if (! _infoMenuResponse.equals(_existingMenuResponse))
                {
                    throw new IllegalStateException("Migration didn't properly handle menu_response(com.sylatix.labs.qkr.api.response.GetMenuResponse).\n"
                            + " Expected:\n" + _infoMenuResponse + "\n"
                            + " Found:\n" + _existingMenuResponse);
                }
            }
        }, "965f1a0efb5958b7093dfbf7843cd0a2");
        // Passes the database name and the RoomOpenHelper as the framework callback, so the
        // helper's create, upgrade and open events go through the delegate above.
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder configuration, so which helper implementation is used
        // depends on how the database was built. This method only returns the helper; the file is
        // opened later, on first access.
        final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Deletes every row from the three tables but keeps their schema. It refuses to run on the
     * main thread. The three deletes share one transaction, so if any statement throws, none of
     * the deletes are committed.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Starting the transaction through the base class pairs it with the endTransaction
            // call in the finally block.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `country`");
            _db.execSQL("DELETE FROM `inbox_message`");
            _db.execSQL("DELETE FROM `menu_response`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, and rolls back unless setTransactionSuccessful was
            // reached.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file, and the cursor is
            // closed at once because only the side effect is needed. VACUUM then rebuilds the file
            // to release freed pages. SQLite does not allow VACUUM inside a transaction, so it is
            // skipped when the caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lists the table names the tracker watches. When a write touches one of them, observers
     * registered for that name are told to re-query. A table added to the schema but left out here
     * would never notify its observers.
     */
    @Override
    protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
        return new android.arch.persistence.room.InvalidationTracker(this, "country","inbox_message","menu_response");
    }

    /**
     * Double-checked lazy creation. The unlocked read returns the cached DAO when there is one,
     * and the synchronized block checks again, so two threads racing on the first call still end
     * up with a single CountryDao_Impl.
     */
    @Override
    public CountryDao getCountryDao() {
        if (_countryDao != null) {
            return _countryDao;
        } else {
            synchronized(this) {
                if(_countryDao == null) {
                    _countryDao = new CountryDao_Impl(this);
                }
                return _countryDao;
            }
        }
    }

    /**
     * Same pattern as getCountryDao, locking on this database object, so all three getters share
     * one monitor.
     */
    @Override
    public InboxMsgDao getInboxMsgDao() {
        if (_inboxMsgDao != null) {
            return _inboxMsgDao;
        } else {
            synchronized(this) {
                if(_inboxMsgDao == null) {
                    _inboxMsgDao = new InboxMsgDao_Impl(this);
                }
                return _inboxMsgDao;
            }
        }
    }

    /**
     * Same pattern as getCountryDao, building MenuDao_Impl once under the same monitor.
     */
    @Override
    public MenuDao getMenuDao() {
        if (_menuDao != null) {
            return _menuDao;
        } else {
            synchronized(this) {
                if(_menuDao == null) {
                    _menuDao = new MenuDao_Impl(this);
                }
                return _menuDao;
            }
        }
    }
}
