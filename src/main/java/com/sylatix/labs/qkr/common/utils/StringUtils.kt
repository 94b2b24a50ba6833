/*
 * Stateless text helpers; the two patterns at the bottom hold the rules for numbers and URL
 * schemes.
 */
package com.sylatix.labs.qkr.common.utils

import java.util.Locale

/**
 * Small text helpers.
 */
object StringUtils {

    /** True for null and for text of length 0. */
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** True when the text is a plain decimal number (digits, at most one point, optional leading minus). */
    fun isNumeric(text: String?): Boolean = text != null && NUMBER.matches(text)

    /** Each word with its first letter upper-case and the rest lower-case: "ITALIAN food" gives "Italian Food". */
    fun capitalizeFirstLetters(text: String?): String {
        if (text == null) {
            return ""
        }
        val result = StringBuilder(text.length)
        var startOfWord = true
        for (c in text) {
            result.append(if (startOfWord) c.titlecaseChar() else c.lowercaseChar())
            // Only whitespace starts a new word, so "o'neil-smith" gives "O'neil-smith".
            startOfWord = c.isWhitespace()
        }
        return result.toString()
    }

    /** The URL as given when it names a scheme, otherwise with "http://" in front; "" for null. */
    fun getUrlWithHttpScheme(url: String?): String {
        if (url == null) {
            return ""
        }
        val trimmed = url.trim()
        return if (SCHEME.containsMatchIn(trimmed.lowercase(Locale.ROOT))) trimmed else "http://$trimmed"
    }

    /**
     * Must match the whole text: "-.5" and "3." pass, but "+3", "1e5" and "1,000" do not.
     */
    private val NUMBER = Regex("-?(\\d+(\\.\\d*)?|\\.\\d+)")
    private val SCHEME = Regex("^[a-z][a-z0-9+.-]*://")
}
