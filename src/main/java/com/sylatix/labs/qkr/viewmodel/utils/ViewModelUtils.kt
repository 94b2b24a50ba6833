/*
 * Wraps one existing ViewModel instance in a ViewModelProvider.Factory, so the provider returns
 * that same object instead of constructing one.
 */
package com.sylatix.labs.qkr.viewmodel.utils

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

object ViewModelUtils {
    fun <T : ViewModel> createFor(model: T): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Matches the model's own class or any supertype; other classes throw.
                if (modelClass.isAssignableFrom(model.javaClass)) {
                    @Suppress("UNCHECKED_CAST")
                    return model as T
                }
                throw IllegalArgumentException("unexpected model class $modelClass")
            }
        }
    }
}
