package com.sylatix.labs.qkr.api.utils

/**
 * Comparator on the string form of objects that sorts
 * embedded numbers in numeric order instead of
 * character order.
 */
class NaturalOrderComparator() : Comparator<Any> {

    /**
     * Returns the NUL character past the end, so callers see a terminator instead of an index
     * error.
     */
    private fun charAt(s: String, location: Int): Char {
        if (location >= s.length) {
            return 0.toChar()
        } else {
            return s[location]
        }
    }

    /**
     * Compares two digit runs that start at index 0. A longer run is larger. For equal lengths the
     * first differing digit decides, e.g. "123" vs "45" gives +1 and "45" vs "47" gives -1.
     */
    private fun compareRight(s: String, t: String): Int {
        var bias = 0
        var index_s = 0
        var index_t = 0

        while (true) {

            // compare character
            val char_s = charAt(s, index_s)
            val char_t = charAt(t, index_t)

            // if both character are not number
            if (!Character.isDigit(char_s) && !Character.isDigit(char_t)) {
                return bias
            }// if only char_t is number, the shorter number in s is less
            else if (!Character.isDigit(char_s)) {
                return -1
            }// if only char_s is number, the shorter number in t is less
            else if (!Character.isDigit(char_t)) {
                return +1
            }
            // both are digits: the first differing digit decides unless the lengths differ
            if (char_s < char_t) {
                if (bias == 0) {
                    bias = -1
                }
            }
            else if (char_s > char_t) {
                if (bias == 0) {
                    bias = +1
                }
            }
            else if (char_s.toInt() == 0 && char_t.toInt() == 0) {
                return bias
            }

            index_s++
            index_t++
        }
    }

    override fun compare(o1: Any, o2: Any): Int {
        val s: String
        val t: String
        var index_s = 0
        var index_t = 0
        var result: Int

        s = o1.toString()
        t = o2.toString()

        while (true) {
            // read the current char of both strings
            var char_s = charAt(s, index_s)
            var char_t = charAt(t, index_t)

            // skip leading spaces or zeros
            var count_s = 0 // to count leading zeros

            // A space resets the count, so only zeros after the last space are counted.
            while (Character.isSpaceChar(char_s) || char_s == '0') {
                if (char_s == '0') {
                    count_s++
                }
                else {
                    // only count consecutive zeros
                    count_s = 0
                }
                char_s = charAt(s, ++index_s)
            }
            var count_t = 0

            while (Character.isSpaceChar(char_t) || char_t == '0') {
                if (char_t == '0') {
                    count_t++
                }
                else {
                    // only count consecutive zeros
                    count_t = 0
                }
                char_t = charAt(t, ++index_t)
            }
            // if both are number
            if (Character.isDigit(char_s) && Character.isDigit(char_t)) {
                val subString1 = s.substring(index_s)
                val subString2 = t.substring(index_t)

                // compare the numbers starting here by their numeric value
                result = compareRight(subString1, subString2)

                if (result != 0) {
                    return result
                }
            }

            // Only zeros skipped just before both strings end break a tie, e.g. "a0" vs "a" gives
            // 1, while "a007" vs "a7" gives 0.
            if (char_s.toInt() == 0 && char_t.toInt() == 0) {
                return count_s - count_t
            }
            // Non-digit characters compare by UTF-16 code unit, so case matters ("B" sorts before
            // "a").
            if (char_s < char_t) {
                return -1
            }
            if (char_s > char_t) {
                return +1
            }
            ++index_s
            ++index_t
        }
    }
}
