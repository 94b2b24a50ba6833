/*
 * A mutable list of status strings, prefilled with UNUSED, USED and EXPIRED at indices 0, 1 and 2.
 */
package com.sylatix.labs.qkr.service

class CreditSummaryStatuses : ArrayList<String>() {

    init {
        add("UNUSED")
        add("USED")
        add("EXPIRED")
    }

    /**
     * These overrides only pass through to ArrayList, so indexOf returns -1 for an absent status.
     */
    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }

}
