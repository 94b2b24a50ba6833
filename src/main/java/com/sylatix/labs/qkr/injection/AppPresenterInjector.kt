/*
 * One shared slot: registerComponent overwrites whatever was there, and get(), static for Java
 * callers, reads it.
 */
package com.sylatix.labs.qkr.injection

import com.sylatix.labs.qkr.injection.component.AppPresenterComponent

/**
 * Holds the presenter sub-component that QkrApplication registers at start; presenters built
 * before that find none and are left uninjected.
 */
object AppPresenterInjector {

    /**
     * Volatile so a component set on one thread is seen by reads on any other.
     */
    @Volatile
    private var component: AppPresenterComponent? = null

    fun registerComponent(component: AppPresenterComponent) {
        this.component = component
    }

    @JvmStatic
    fun get(): AppPresenterComponent? = component
}
