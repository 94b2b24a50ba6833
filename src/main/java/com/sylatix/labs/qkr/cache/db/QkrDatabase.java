package com.sylatix.labs.qkr.cache.db;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.sylatix.labs.qkr.cache.dao.CountryDao;
import com.sylatix.labs.qkr.cache.dao.InboxMsgDao;
import com.sylatix.labs.qkr.cache.dao.MenuDao;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

/**
 * Qkr Database.
 */
@Singleton
@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b'\u0018\0 \t2\u00020\u0001:\u0001\tB\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H&J\b\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u0007\u001a\u00020\bH&\u00a8\u0006\n", d2 = {"Lcom/sylatix/labs/qkr/cache/db/QkrDatabase;",
        "Landroid/arch/persistence/room/RoomDatabase;", "()V", "getCountryDao",
        "Lcom/sylatix/labs/qkr/cache/dao/CountryDao;", "getInboxMsgDao",
        "Lcom/sylatix/labs/qkr/cache/dao/InboxMsgDao;", "getMenuDao", "Lcom/sylatix/labs/qkr/cache/dao/MenuDao;",
        "Companion", "cache_prodRelease"})
public abstract class QkrDatabase extends RoomDatabase {
    private static final String DB_NAME = "qkr.db";
    private static QkrDatabase instance;
    public static final Companion Companion = new Companion(null);

    private static final Object lock = new Object();

    @Inject
    public QkrDatabase() {
        // Required to instantiate database via Dagger.
    }

    public abstract CountryDao getCountryDao();

    public abstract MenuDao getMenuDao();

    public abstract InboxMsgDao getInboxMsgDao();

    @Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0010\u001a\u00020\b2\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u000e\u0010\u0013\u001a\u00020\b2\u0006\u0010\u0011\u001a\u00020\u0012R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u001c\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0014", d2 = {"Lcom/sylatix/labs/qkr/cache/db/QkrDatabase$Companion;",
            "", "()V", "DB_NAME", "", "getDB_NAME", "()Ljava/lang/String;", "instance",
            "Lcom/sylatix/labs/qkr/cache/db/QkrDatabase;", "getInstance",
            "()Lcom/sylatix/labs/qkr/cache/db/QkrDatabase;", "setInstance",
            "(Lcom/sylatix/labs/qkr/cache/db/QkrDatabase;)V", "lock", "getLock", "()Ljava/lang/Object;",
            "buildQkrDB", "app", "Landroid/app/Application;", "createInstance", "cache_prodRelease"})
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private String getDB_NAME() {
            return DB_NAME;
        }

        private Object getLock() {
            return lock;
        }

        private QkrDatabase getInstance() {
            return instance;
        }

        private void setInstance(QkrDatabase database) {
            instance = database;
        }

        public final QkrDatabase createInstance(Application app) {
            QkrDatabase result = getInstance();
            if (result == null) {
                synchronized (getLock()) {
                    result = getInstance();
                    if (result == null) {
                        result = buildQkrDB(app);
                    }
                    setInstance(result);
                }
            }
            return result;
        }

        private QkrDatabase buildQkrDB(Application app) {
            return (QkrDatabase) Room
                    .databaseBuilder(app.getApplicationContext(),
                            QkrDatabase.class, getDB_NAME())
                    .fallbackToDestructiveMigration()
                    .build();
        }
    }
}
