/*
 * Models each state of a value as its own immutable subclass, so observers such as RepoRequest
 * choose behaviour with instanceof instead of a status field. Three states are final; Error stays
 * open for subclasses carrying more detail.
 */
package com.sylatix.labs.android.livecache.utils;

/**
 * A value on its way to the UI together with its state: loading, cached (shown while a fresh copy is fetched),
 * success, or error.
 *
 * @param <T> type of the data
 */
public abstract class Resource<T> {

    /**
     * Set once per object, so a change of state means publishing a new Resource.
     */
    private final T data;

    protected Resource(T data) {
        this.data = data;
    }

    /**
     * @return the data this state carries; null for errors and, usually, while loading
     */
    public T getData() {
        return data;
    }

    /**
     * The data is being fetched; it may carry what is known so far.
     */
    public static final class LoadingResource<T> extends Resource<T> {
        public LoadingResource(T data) {
            super(data);
        }
    }

    /**
     * Data from the cache, shown while the network is asked for a fresh copy.
     */
    public static final class CachedResource<T> extends Resource<T> {
        public CachedResource(T data) {
            super(data);
        }
    }

    /**
     * Data fetched (or read from a valid cache) successfully.
     */
    public static final class SuccessResource<T> extends Resource<T> {
        public SuccessResource(T data) {
            super(data);
        }
    }

    /**
     * The fetch failed; subclasses may carry more details about the failure.
     */
    public static class Error<T> extends Resource<T> {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            // Error's only constructor passes null as data, so getData on an Error returns null
            // unless a subclass overrides it.
            super(null);
            this.throwable = throwable;
        }

        /**
         * @return the cause of the failure, or null when none is known
         */
        public Throwable getThrowable() {
            return throwable;
        }
    }
}
