/*
 * Names the three executors separately so a caller can supply or wrap each one on its own.
 */
package com.sylatix.labs.android.livecache.concurrent

import java.util.concurrent.Executor

/**
 * The executors a resource runs on: disk work, network work, and the main thread.
 */
interface IAppExecutors {
    val diskIO: Executor
    val networkIO: Executor
    val mainThread: Executor
}
