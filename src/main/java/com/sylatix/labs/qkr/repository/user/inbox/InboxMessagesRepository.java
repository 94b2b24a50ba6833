/*
 * Keeps the user's inbox messages in a local table and syncs them with the server, sending status
 * changes made on the device along with each fetch. updateMessageStatus writes a change to the
 * table at once and records it in changedSinceCollect. getInboxMessages shows the stored list and
 * then calls fetch, whose request collects the changed rows, clears the map and sends them. store
 * then replaces the table with the server's list. Every step that touches the map or the status
 * columns holds the map's lock, so a change made while a request is in flight is re-applied after
 * the replace instead of being wiped.
 */
package com.sylatix.labs.qkr.repository.user.inbox;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;

import com.sylatix.labs.android.livecache.api.adapter.ServerResponse;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.data.InboxMessage;
import com.sylatix.labs.qkr.api.response.GetUserInboxMessagesResponse;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.cache.dao.InboxMsgDao;
import com.sylatix.labs.qkr.common.concurrent.AppExecutors;
import com.sylatix.labs.qkr.common.resource.QkrLiveResource;
import com.sylatix.labs.qkr.common.vo.ResourceOrbiscomError;
import com.sylatix.labs.qkr.remote.QkrRemoteUser;
import com.sylatix.labs.qkr.repository.QkrRepository;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The user's inbox, kept in the `inbox_message` table. Status changes made on the device are
 * stored at once and sent with the next fetch.
 */
@Singleton
public final class InboxMessagesRepository extends QkrRepository {
    private final Context context;
    private final UserRepository userRepository;
    private final QkrRemoteUser remote;
    // Status changes made since pending changes were last collected for a fetch.
    private final Map<String, InboxMessage.Status> changedSinceCollect = new HashMap<>();

    /**
     * The cache and remote also go to QkrRepository; getDao reaches the cache through getCache
     * from there.
     */
    @Inject
    public InboxMessagesRepository(Context context, UserRepository userRepository, QkrCache cache, QkrRemoteUser remote) {
        super(context, cache, remote);
        this.context = context;
        this.userRepository = userRepository;
        this.remote = remote;
    }

    /**
     * Narrows the remote to QkrRemoteUser so fetch can call getUserInboxMessages on it.
     */
    @Override
    protected QkrRemoteUser getRemote() {
        return remote;
    }

    private InboxMsgDao getDao() {
        return getCache().getInboxMsgDao();
    }

    /**
     * Marks a message (read, deleted ...) on the device; the change goes to the server with the
     * next fetch.
     */
    public final void updateMessageStatus(final String recordId, final InboxMessage.Status status) {
        // Runs on the disk executor, so the caller's thread never touches the database. The table
        // write and the map entry happen under one lock, so fetch either collects the change from
        // the table or later finds it in the map.
        AppExecutors.INSTANCE.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (changedSinceCollect) {
                    getDao().updateStatus(recordId, status.name());
                    changedSinceCollect.put(recordId, status);
                }
            }
        });
    }

    /**
     * Loading, then the stored messages (unless forceFetch) while the server is asked, then the
     * server's list, which replaces the stored one.
     */
    public final LiveData<Resource<List<InboxMessage>>> getInboxMessages(final boolean forceFetch) {
        // Starts as Loading with no data; the sources below fill it in as they report.
        final MediatorLiveData<Resource<List<InboxMessage>>> result = new MediatorLiveData<>();
        result.setValue(new Resource.LoadingResource<List<InboxMessage>>(null));
        final LiveData<List<InboxMessage>> stored = getDao().getAllMessages();
        result.addSource(stored, new Observer<List<InboxMessage>>() {
            @Override
            public void onChanged(List<InboxMessage> messages) {
                // Only the first snapshot of the table is used. The source is dropped at once, so
                // later table writes, including store's, never reach this result.
                result.removeSource(stored);
                // Cached appears only for a non-forced call with at least one stored message. An
                // empty or null table, or forceFetch, goes from Loading straight to the server's
                // answer.
                if (!forceFetch && messages != null && !messages.isEmpty()) {
                    result.setValue(new Resource.CachedResource<List<InboxMessage>>(messages));
                }
                // fetch runs exactly once per call, after the first snapshot.
                fetch(result);
            }
        });
        return result;
    }

    private void fetch(final MediatorLiveData<Resource<List<InboxMessage>>> result) {
        final LiveData<Resource<GetUserInboxMessagesResponse>> call = new QkrLiveResource<GetUserInboxMessagesResponse, GetUserInboxMessagesResponse>(AppExecutors.INSTANCE, false, false,
                new Function0<ServerResponse<GetUserInboxMessagesResponse>>() {
                    @Override
                    public ServerResponse<GetUserInboxMessagesResponse> invoke() {
                        // With no token this throws before the map is cleared, so the recorded
                        // changes wait for a later fetch.
                        String cartAccessToken = userRepository.getCartAccessToken();
                        if (cartAccessToken == null) {
                            throw new IllegalStateException("no cart access token");
                        }
                        List<InboxMessage> changed;
                        // Clearing and reading happen under one lock. A change made before this
                        // point is in the rows read here; a change made after it lands in the map
                        // for store to re-apply.
                        synchronized (changedSinceCollect) {
                            changedSinceCollect.clear();
                            changed = getDao().getUpdatedStatusMessage();
                        }
                        return getRemote().getUserInboxMessages(cartAccessToken, changed);
                    }
                }, GetUserInboxMessagesResponse.class)
                .onResult(new Function1<GetUserInboxMessagesResponse, Unit>() {
                    @Override
                    public Unit invoke(final GetUserInboxMessagesResponse response) {
                        // A reply carrying an error leaves the table as it was.
                        if (response.getError() == null) {
                            store(response.getMessages());
                        }
                        return Unit.INSTANCE;
                    }
                })
                .asLiveData();
        result.addSource(call, new Observer<Resource<GetUserInboxMessagesResponse>>() {
            @Override
            public void onChanged(Resource<GetUserInboxMessagesResponse> resource) {
                // Any other Resource type, such as a loading one, is ignored, and the source stays
                // attached until an error or success arrives.
                if (resource instanceof ResourceOrbiscomError) {
                    result.removeSource(call);
                    result.setValue(new ResourceOrbiscomError<List<InboxMessage>>(((ResourceOrbiscomError) resource).getError()));
                } else if (resource instanceof Resource.SuccessResource) {
                    result.removeSource(call);
                    GetUserInboxMessagesResponse response = resource.getData();
                    // A success whose body holds an error is still reported as an error.
                    if (response != null && response.getError() != null) {
                        result.setValue(new ResourceOrbiscomError<List<InboxMessage>>(response.getError()));
                    } else {
                        // Missing messages become an empty list, so success never carries null
                        // data. The list is the server's as received, not the table after store
                        // has re-applied local changes.
                        List<InboxMessage> messages = response != null ? response.getMessages() : null;
                        result.setValue(new Resource.SuccessResource<List<InboxMessage>>(
                                messages != null ? messages : new ArrayList<InboxMessage>()));
                    }
                }
            }
        });
    }

    // The server's list replaces the stored one; its statuses already hold the changes just sent.
    private void store(final List<InboxMessage> messages) {
        AppExecutors.INSTANCE.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (changedSinceCollect) {
                    // One transaction, so the table is never seen emptied between deleteAll and
                    // bulkInsert.
                    getCache().getDb().beginTransaction();
                    try {
                        // A null message list from the server leaves the table empty.
                        getDao().deleteAll();
                        if (messages != null) {
                            getDao().bulkInsert(messages);
                        }
                        // Example: message A is marked read while the request is in flight. The
                        // server's list still has A unread and bulkInsert restores that, then this
                        // loop sets A back to read.
                        for (Map.Entry<String, InboxMessage.Status> change : changedSinceCollect.entrySet()) {
                            getDao().updateStatus(change.getKey(), change.getValue().name());
                        }
                        getCache().getDb().setTransactionSuccessful();
                    } finally {
                        getCache().getDb().endTransaction();
                    }
                    // Cleared after endTransaction but still under the lock, so no new change can
                    // slip in between and be dropped.
                    changedSinceCollect.clear();
                }
            }
        });
    }
}
