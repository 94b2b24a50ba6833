/*
 * Holds the application and the Room database and hands out the DAOs that database creates; each
 * DAO getter asks the database again on every call instead of keeping its own reference. clear
 * empties all tables at once.
 */
package com.sylatix.labs.qkr.cache;

import android.app.Application;

import com.sylatix.labs.qkr.cache.dao.CountryDao;
import com.sylatix.labs.qkr.cache.dao.InboxMsgDao;
import com.sylatix.labs.qkr.cache.dao.MenuDao;
import com.sylatix.labs.qkr.cache.db.QkrDatabase;

import javax.inject.Singleton;

/**
 * Local store of the repositories: the Room database and its DAOs.
 */
@Singleton
public class QkrCache {
    private final Application app;
    private final QkrDatabase db;

    public QkrCache(Application app, QkrDatabase db) {
        this.app = app;
        this.db = db;
    }

    public final Application getApp() {
        return app;
    }

    public final QkrDatabase getDb() {
        return db;
    }

    public final CountryDao getCountryDao() {
        return db.getCountryDao();
    }

    public final InboxMsgDao getInboxMsgDao() {
        return db.getInboxMsgDao();
    }

    public final MenuDao getMenuDao() {
        return db.getMenuDao();
    }

    /**
     * Empties every table, e.g. when the user logs out.
     */
    public final void clear() {
        // Room refuses to run this on the main thread, so call clear from a background executor
        // such as the disk one.
        db.clearAllTables();
    }
}
