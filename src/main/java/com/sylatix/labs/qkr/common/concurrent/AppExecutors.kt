/*
 * Provides the three executors the app's background work runs on: a single disk thread, a fixed
 * network pool and the main thread. All background threads are daemons.
 */
package com.sylatix.labs.qkr.common.concurrent

import android.os.Handler
import android.os.Looper
import com.sylatix.labs.android.livecache.concurrent.IAppExecutors
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * The app's executors: one thread for disk work, a small pool for network calls, and the main thread.
 */
object AppExecutors : IAppExecutors {

    private const val NETWORK_THREADS = 3

    /**
     * One thread runs disk tasks one after another, so two tasks posted here never run at the same
     * time.
     */
    override val diskIO: Executor = Executors.newSingleThreadExecutor(daemonThreads("disk-io"))

    /**
     * At most three network calls run together; the rest wait in the pool's unbounded queue.
     */
    override val networkIO: Executor = Executors.newFixedThreadPool(NETWORK_THREADS, daemonThreads("network-io"))

    override val mainThread: Executor = MainThreadExecutor()

    /** Background threads that don't keep the process alive on their own. */
    private fun daemonThreads(name: String) = ThreadFactory { runnable ->
        Thread(runnable, name).apply { isDaemon = true }
    }

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post queues the command on the main looper, so it runs later even when called from
            // the main thread.
            mainThreadHandler.post(command)
        }
    }
}
