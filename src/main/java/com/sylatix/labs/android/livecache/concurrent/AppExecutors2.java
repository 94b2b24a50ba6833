/*
 * Holds three executors fixed at construction and hands each back unchanged, so a caller can
 * assemble an IAppExecutors from executors it wrapped, as LiveResource does with its gated disk
 * and network executors.
 */
package com.sylatix.labs.android.livecache.concurrent;

import java.util.concurrent.Executor;

/**
 * The executors a {@link com.sylatix.labs.android.livecache.core.LiveCacheResource} runs on.
 */
public class AppExecutors2 implements IAppExecutors {

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public AppExecutors2(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    @Override
    public Executor getDiskIO() {
        return diskIO;
    }

    @Override
    public Executor getNetworkIO() {
        return networkIO;
    }

    @Override
    public Executor getMainThread() {
        return mainThread;
    }
}
