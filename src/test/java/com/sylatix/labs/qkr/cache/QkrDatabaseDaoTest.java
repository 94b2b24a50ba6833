/*
 * Writes rows through the Room DAOs of an in-memory QkrDatabase and reads them back. Each test
 * starts from an empty database built in setUp and closed in tearDown. The architecture task
 * executor is replaced by one that runs every task at once on the calling thread, so LiveData
 * queries deliver their value synchronously and the value helper can read it without waiting. The
 * inbox test follows a status change made on the device to the hasChanged flag, and the menu test
 * checks that a stored menu is found only by its group id together with its version.
 */
package com.sylatix.labs.qkr.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.persistence.room.Room;

import com.sylatix.labs.qkr.api.data.InboxMessage;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.cache.db.QkrDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The hand-kept Room implementations: rows written through a DAO are read back through it. */
@RunWith(RobolectricTestRunner.class)
public class QkrDatabaseDaoTest {

    private QkrDatabase db;

    @Before
    public void setUp() {
        // This must be set before the database is built and any LiveData is observed; otherwise
        // Room's observable queries run on the library's background threads and value would read
        // null.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            // Reporting the main thread satisfies LiveData's main-thread checks in observeForever
            // and removeObserver.
            @Override public boolean isMainThread() { return true; }
        });
        db = Room.inMemoryDatabaseBuilder((Application) RuntimeEnvironment.getApplication(), QkrDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        // A null delegate restores the default executor, so later test classes get normal
        // threading.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Observes just long enough to catch one emission: with the immediate executor the query runs
     * and delivers inside observeForever, so holder has the current value. If nothing is
     * delivered, the result stays null.
     */
    private static <T> T value(LiveData<T> liveData) {
        final Object[] holder = new Object[1];
        Observer<T> observer = new Observer<T>() {
            @Override public void onChanged(T t) { holder[0] = t; }
        };
        liveData.observeForever(observer);
        liveData.removeObserver(observer);
        @SuppressWarnings("unchecked") T result = (T) holder[0];
        return result;
    }

    private static InboxMessage message(String id, String status) {
        InboxMessage m = new InboxMessage();
        m.setRecordId(id);
        m.setTitle("Title " + id);
        m.setStatus(status);
        return m;
    }

    @Test
    public void inboxStatusChangedOnTheDeviceIsMarkedUpdatedUntilSent() {
        db.getInboxMsgDao().bulkInsert(Arrays.asList(message("M1", "UNREAD"), message("M2", "UNREAD")));
        // Rows from bulkInsert stand for a fresh fetch, so nothing counts as changed yet.
        assertFalse(db.getInboxMsgDao().hasChanged());

        db.getInboxMsgDao().updateStatus("M2", "READ");

        assertTrue(db.getInboxMsgDao().hasChanged());
        // Only M2 is returned, with its new status and its title intact, so updateStatus changes
        // the status without dropping the other columns.
        List<InboxMessage> updated = db.getInboxMsgDao().getUpdatedStatusMessage();
        assertEquals(1, updated.size());
        assertEquals("M2", updated.get(0).getRecordId());
        assertEquals("READ", updated.get(0).getStatus());
        assertEquals("Title M2", updated.get(0).getTitle());
        // Both rows are still listed; the status change does not remove M2 from the full list.
        assertEquals(2, value(db.getInboxMsgDao().getAllMessages()).size());

        // a fresh fetch replaces the rows: nothing is waiting to be sent any more
        db.getInboxMsgDao().deleteAll();
        db.getInboxMsgDao().bulkInsert(Arrays.asList(message("M1", "UNREAD"), message("M2", "READ")));
        assertFalse(db.getInboxMsgDao().hasChanged());
    }

    @Test
    public void storedMenuIsReadBackOnlyUnderItsGroupAndVersion() {
        GetMenuResponse menu = new GetMenuResponse();
        menu.setId("PG1");
        menu.setVersion("7");
        menu.setReturnCode("Success");
        menu.setRequestId("R-1");
        db.getMenuDao().bulkInsert(menu);

        // The lookup needs both the id and the version: the same id with version 8 finds nothing,
        // and remove by id alone clears version 7.
        GetMenuResponse stored = value(db.getMenuDao().getMenu("PG1", "7"));
        assertEquals("PG1", stored.getId());
        assertEquals("7", stored.getVersion());
        assertEquals("Success", stored.getReturnCode());
        assertEquals("R-1", stored.getRequestId());
        assertNull(value(db.getMenuDao().getMenu("PG1", "8")));

        db.getMenuDao().remove("PG1");
        assertNull(value(db.getMenuDao().getMenu("PG1", "7")));
    }
}
