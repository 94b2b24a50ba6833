/*
 * Checks that MenuRepository serves a menu from the Room cache when the stored version matches the
 * version requested. An in-memory database and a task executor that runs everything inline on the
 * calling thread make the LiveData result synchronous. So every state has been collected by the
 * time observeForever returns. A QkrServer whose module-map and call-executor getters count their
 * calls shows whether the network side was touched.
 */
package com.sylatix.labs.qkr.repository.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.lifecycle.Observer;
import android.arch.persistence.room.Room;

import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.QkrServer;
import com.sylatix.labs.qkr.api.module.BaseModule;
import com.sylatix.labs.qkr.api.module.ICallExecutor;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.config.App;
import com.sylatix.labs.qkr.common.config.Config;
import com.sylatix.labs.qkr.cache.db.QkrDatabase;
import com.sylatix.labs.qkr.remote.QkrRemoteMenu;
import com.sylatix.labs.qkr.remote.QkrRemoteUser;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/** A menu whose version is already stored is served from the cache; the server is not asked. */
@RunWith(RobolectricTestRunner.class)
public class MenuRepositoryTest {

    private QkrDatabase db;
    /**
     * Counts calls to the two counted getters of the server below. The test expects zero.
     */
    private int serverUses;

    private final QkrServer server = new QkrServer() {
        @Override public Map<Class<? extends BaseModule>, BaseModule> getModuleMap() {
            serverUses++;
            return Collections.emptyMap();
        }
        @Override public ICallExecutor getCallExecutor() { serverUses++; return null; }
        // A fixed, valid URL for code that builds endpoints from it. This getter is not counted.
        @Override public HttpUrl getServicesUrl() { return HttpUrl.parse("http://127.0.0.1/"); }
        @Override public void changeEndpoint(String servicesUrl) { }
    };

    @Before
    public void setUp() {
        // The configuration is global state, so it is set before any cache or repository is built.
        QkrConfiguration.INSTANCE.setCURRENT(Config.TRIALDEMO);
        QkrConfiguration.INSTANCE.setAPP(App.QKR);
        // Disk and main-thread work run inline, and every thread reports as main. This lets
        // LiveData deliver during observeForever instead of waiting for a looper.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // allowMainThreadQueries is needed because the inline executor runs database work on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QkrDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        // Restores the default executor, so later tests in the same JVM don't run inline.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void storedVersionIsServedWithoutAskingTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        QkrCache cache = new QkrCache(app, db);
        GetMenuResponse menu = new GetMenuResponse();
        menu.setId("PG1");
        menu.setVersion("7");
        menu.setRequestId("R-1");
        // Stored version 7 matches the "7" requested below, so the cached row counts as current.
        cache.getMenuDao().bulkInsert(menu);

        UserRepository users = new UserRepository(app, cache, new QkrRemoteUser(app, server));
        MenuRepository repository = new MenuRepository(app, cache, users, new QkrRemoteMenu(app, server));

        final List<Resource<GetMenuResponse>> states = new ArrayList<>();
        // observeForever needs no lifecycle owner and starts the load at once. Each state is
        // appended in order.
        repository.getMenu("PG1", "OUT1", "7").observeForever(new Observer<Resource<GetMenuResponse>>() {
            @Override public void onChanged(Resource<GetMenuResponse> r) { states.add(r); }
        });

        // Only the last state is checked, because earlier ones may be loading states.
        Resource<GetMenuResponse> last = states.get(states.size() - 1);
        assertTrue(last instanceof Resource.SuccessResource);
        assertEquals("PG1", last.getData().getId());
        assertEquals("7", last.getData().getVersion());
        // The request id matches the stored row's value, which shows the data came from the cache.
        assertEquals("R-1", last.getData().getRequestId());
        assertEquals(0, serverUses);
    }
}
