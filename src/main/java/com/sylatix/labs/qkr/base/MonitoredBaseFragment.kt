package com.sylatix.labs.qkr.base

/**
 * Page of a step flow whose host activity tells it when it is shown and hidden, on top of the
 * fragment's own resume and pause.
 */
abstract class MonitoredBaseFragment : BaseFragment() {

    /** The page left the screen. */
    abstract fun onPauseFragment()

    /** The page came on the screen. */
    abstract fun onResumeFragment()
}
