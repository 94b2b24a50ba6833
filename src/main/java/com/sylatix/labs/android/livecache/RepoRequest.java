/*
 * Runs a LiveData-returning request on behalf of a Lifecycle and routes each Resource it emits to
 * the block set for that state. execute invokes the request supplier, observes the result through
 * a LifecycleOwner that only returns the given Lifecycle, and dispatch picks the block by the
 * Resource's subclass. Blocks are fields read at dispatch time, so a block set after execute still
 * sees later states; each execute call makes a new request and adds another observer.
 */
package com.sylatix.labs.android.livecache;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import com.sylatix.labs.android.livecache.utils.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One request for a resource, made on behalf of a lifecycle: set the blocks for the states you care about, then
 * {@link #execute()}. Each state the resource goes through reaches its block while the lifecycle is at least
 * started; the observation ends when the lifecycle is destroyed.
 *
 * @param <T> type of the resource data
 * @param <E> type of the error resource the request hands to its error block
 */
public class RepoRequest<T, E extends Resource.Error<T>> {

    private final Lifecycle lifecycle;
    private final Function0<? extends LiveData<Resource<T>>> request;
    /**
     * Each on* setter replaces the block for its state rather than adding one; a block left null
     * means that state is ignored.
     */
    private Function1<? super E, Unit> errorBlock;
    private Function0<Unit> loadingBlock;
    private Function1<? super T, Unit> preloadBlock;
    private Function1<? super T, Unit> successBlock;

    public RepoRequest(Lifecycle lifecycle, Function0<? extends LiveData<Resource<T>>> request) {
        this.lifecycle = lifecycle;
        this.request = request;
    }

    public RepoRequest<T, E> onError(Function1<? super E, Unit> block) {
        this.errorBlock = block;
        return this;
    }

    public RepoRequest<T, E> onLoading(Function0<Unit> block) {
        this.loadingBlock = block;
        return this;
    }

    /**
     * Block run with cached data shown while fresh data is fetched.
     */
    public RepoRequest<T, E> onPreload(Function1<? super T, Unit> block) {
        this.preloadBlock = block;
        return this;
    }

    public RepoRequest<T, E> onSuccess(Function1<? super T, Unit> block) {
        this.successBlock = block;
        return this;
    }

    /**
     * Makes the request and observes its states.
     */
    public void execute() {
        // LiveData.observe must be called on the main thread, so execute must be too; the supplier
        // runs first, on that same thread.
        LiveData<Resource<T>> states = request.invoke();
        // The anonymous owner lets a bare Lifecycle be observed without the object that owns it.
        LifecycleOwner owner = new LifecycleOwner() {
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        states.observe(owner, new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                dispatch(resource);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Resource<T> resource) {
        // Checks go from the final states to Error, whose subclasses also match its branch; null
        // or any other Resource subclass matches none and is dropped without a call.
        if (resource instanceof Resource.LoadingResource) {
            if (loadingBlock != null) {
                loadingBlock.invoke();
            }
        } else if (resource instanceof Resource.CachedResource) {
            if (preloadBlock != null) {
                preloadBlock.invoke(resource.getData());
            }
        } else if (resource instanceof Resource.SuccessResource) {
            if (successBlock != null) {
                successBlock.invoke(resource.getData());
            }
        } else if (resource instanceof Resource.Error) {
            // The cast is unchecked because of erasure: an Error that is not an E still reaches
            // the block and fails only where the block uses it as E.
            if (errorBlock != null) {
                // the request's resources publish errors of type E (e.g. QkrRepoRequest with ResourceOrbiscomError)
                errorBlock.invoke((E) resource);
            }
        }
    }
}
