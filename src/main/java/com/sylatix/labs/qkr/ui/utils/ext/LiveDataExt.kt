/*
 * Adds lambda-style observers to LiveData that pass on only non-null values, so handlers receive T
 * without null checks. Both forms register an ordinary Observer tied to the owner's lifecycle.
 */
package com.sylatix.labs.qkr.ui.utils.ext

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

/**
 * Observes the live data for as long as the owner is alive; null values are not passed on.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, Observer<T> { value ->
        if (value != null) {
            onChanged(value)
        }
    })
}

/**
 * The same, with the live data first: observe(viewModel.event, this) { ... }.
 */
@JvmName("observeLiveData")
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(owner, Observer<T> { value ->
        if (value != null) {
            onChanged(value)
        }
    })
}
