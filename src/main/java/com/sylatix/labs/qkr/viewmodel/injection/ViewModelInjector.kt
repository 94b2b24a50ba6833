/*
 * Holds the one component view models inject themselves from; get returns null until
 * registerComponent runs, and volatile makes the stored component visible to every thread.
 */
package com.sylatix.labs.qkr.viewmodel.injection

import com.sylatix.labs.qkr.viewmodel.injection.component.ViewModelComponent

/**
 * Holds the view-model sub-component that QkrApplication registers at start.
 */
object ViewModelInjector {

    @Volatile
    private var component: ViewModelComponent? = null

    fun registerComponent(component: ViewModelComponent) {
        this.component = component
    }

    @JvmStatic
    fun get(): ViewModelComponent? = component
}
