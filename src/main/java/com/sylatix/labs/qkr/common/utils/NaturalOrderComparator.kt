/*
 * Orders values by their toString text so that embedded numbers compare by magnitude, for example
 * x2 before x10. compare walks both strings in step, skips spaces and '0' characters at the
 * current positions, and passes aligned digit runs to compareRight. Other characters compare by
 * char code. charAt returns the zero char past the end, and both loops treat that as the
 * terminator.
 */
package com.sylatix.labs.qkr.common.utils

import java.util.Comparator

/**
 * Compares the string forms of two objects in natural order, treating runs of digits as numbers.
 */
class NaturalOrderComparator : Comparator<Any> {
    private fun charAt(s: String, i: Int): Char {
        return if (i >= s.length) 0.toChar() else s[i]
    }

    /**
     * A longer digit run wins outright; for equal lengths, the first differing digit decides
     * through bias. For 123 against 45, the third step finds a digit only in a and returns +1. For
     * 42 against 45, bias becomes -1, and both runs then end, returning -1.
     */
    private fun compareRight(a: String, b: String): Int {
        var bias = 0
        var ia = 0
        var ib = 0
        while (true) {
            val ca = charAt(a, ia)
            val cb = charAt(b, ib)
            if (!Character.isDigit(ca) && !Character.isDigit(cb)) {
                return bias
            }
            if (!Character.isDigit(ca)) {
                return -1
            }
            if (!Character.isDigit(cb)) {
                return +1
            }
            if (ca < cb) {
                if (bias == 0) {
                    bias = -1
                }
            } else if (ca > cb) {
                if (bias == 0) bias = +1
            } else if (ca.toInt() == 0 && cb.toInt() == 0) {
                return bias
            }
            ia++
            ib++
        }
    }

    override fun compare(o1: Any, o2: Any): Int {
        val a= o1.toString()
        val b= o2.toString()
        var ia = 0
        var ib = 0
        var nza = 0
        var nzb = 0
        var ca: Char
        var cb: Char
        var result: Int
        while (true) {
            nza = 0
            nzb = 0
            ca = charAt(a, ia)
            cb = charAt(b, ib)

            // skip over leading spaces or zeros
            while (Character.isSpaceChar(ca) || ca == '0') {
                if (ca == '0') {
                    nza++
                } else {
                    // Only count consecutive zeroes
                    nza = 0
                }
                ca = charAt(a, ++ia)
            }
            while (Character.isSpaceChar(cb) || cb == '0') {
                if (cb == '0') {
                    nzb++
                } else {
                    // Only count consecutive zeroes
                    nzb = 0
                }
                cb = charAt(b, ++ib)
            }

            // Process run of digits
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                // compareRight reads only the leading digits of each substring. Equal runs return
                // 0 and fall through to the char comparison, which advances one digit at a time.
                result = compareRight(a.substring(ia), b.substring(ib))
                if (result != 0) {
                    return result
                }
            }
            // Ties go to whichever side skipped more zeros in this final step. For a0 against a,
            // the last step skips one zero in a, so 1 is returned.
            if (ca.toInt() == 0 && cb.toInt() == 0) {
                // The strings compare the same. Perhaps the caller
                // will want to call strcmp to break the tie.
                return nza - nzb
            }
            if (ca < cb) {
                return -1
            } else if (ca > cb) {
                return +1
            }
            ++ia
            ++ib
        }
    }
}
