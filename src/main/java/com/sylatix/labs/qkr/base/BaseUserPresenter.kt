/*
 * Gives presenters that need the user repository a ready field: it is injected from the app's
 * component when one exists, else copied from the library, so it is set before any subclass code
 * runs.
 */
package com.sylatix.labs.qkr.base

import com.sylatix.labs.qkr.injection.AppPresenterInjector
import com.sylatix.labs.qkr.repository.user.UserRepository
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.Presenter
import javax.inject.Inject

/**
 * Presenter of a screen that works with the signed-in user: gets the user repository injected.
 */
abstract class BaseUserPresenter(qkrLib: QkRLib, view: Presenter.View) : Presenter(qkrLib, view) {

    @Inject
    lateinit var userRepo: UserRepository

    init {
        // When get() returns null the safe call skips injection and the field stays uninitialized.
        AppPresenterInjector.get()?.inject(this)
        // Without a registered component (presenter built before the app finished starting) the
        // repository comes from the library, which holds the same singleton.
        if (!::userRepo.isInitialized) {
            userRepo = qkrLib.userRepo
        }
    }
}
