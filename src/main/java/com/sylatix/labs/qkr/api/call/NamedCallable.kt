/*
 * Wraps a Callable so each call renames the running thread to name, runs onRun, and restores the
 * earlier name in finally, even when onRun throws.
 */
package com.sylatix.labs.qkr.api.call

import java.util.concurrent.Callable

/**
 * A task that runs under its own name: the worker thread carries the name while onRun runs (so
 * logs and thread dumps show which call is in progress), then gets its own name back.
 */
abstract class NamedCallable<V>(val name: String) : Callable<V> {

    override fun call(): V? {
        val thread = Thread.currentThread()
        val oldName = thread.name
        thread.name = name
        try {
            return onRun()
        } finally {
            thread.name = oldName
        }
    }

    @Throws(Exception::class)
    abstract fun onRun(): V?
}
