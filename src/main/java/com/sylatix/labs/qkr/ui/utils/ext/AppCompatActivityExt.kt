/*
 * Extensions for activities and views: swapping the fragment in a container through one committed
 * transaction, looking up a fragment by id with a cast, and loading a resource animation with an
 * optional offset and duration.
 */
package com.sylatix.labs.qkr.ui.utils.ext

import android.content.Context
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

fun AppCompatActivity.replaceFragment(fragmentInstance: Fragment, frameId: Int) {
    replaceFragmentInActivity(this, fragmentInstance, frameId)
}

private fun replaceFragmentInActivity(activity: AppCompatActivity, fragment: Fragment, frameId: Int) {
    activity.supportFragmentManager.transact {
        replace(frameId, fragment)
    }
}

/**
 * The lambda runs with the transaction as its receiver; commit() then schedules the transaction
 * rather than running it at once.
 */
private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        action()
    }.commit()
}

inline fun <reified T : Fragment> AppCompatActivity.getFragmentById(@IdRes fragmentId: Int, clazz: Class<T>): T? {
    // A missing id gives null.
    return supportFragmentManager.findFragmentById(fragmentId) as T?
}

/**
 * An offset of 0 starts the animation at once.
 */
fun View.startAnimation(ctx: Context?, animResId: Int, startOffset: Long = 0, duration: Long = 0) {
    val animation: Animation = AnimationUtils.loadAnimation(ctx, animResId).apply {
        this.startOffset = startOffset
        // A zero duration keeps the one defined in the animation resource
        if (duration != 0L) {
            this.duration = duration
        }
    }
    startAnimation(animation)
}
