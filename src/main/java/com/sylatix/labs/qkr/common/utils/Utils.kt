/*
 * Every amount helper parses text with parseNumber into a BigDecimal and ends in formatMinorUnits
 * or formatMajorUnits. Those pick the currency's fraction digits and format in the default locale,
 * rounding half up. The date helpers go through parseDate, which tries epoch milliseconds and then
 * DATE_PATTERNS in a given zone. Formatters are made fresh for each call, so no calls share one.
 */
package com.sylatix.labs.qkr.common.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Amounts and dates for display, in the device's locale.
 *
 * Amounts come from the server as text in minor units of their currency ("250" in USD is $2.50; a
 * currency without minor units, such as JPY, counts whole units). A missing or unreadable amount
 * gives "".
 *
 * Dates come either as epoch milliseconds ("1557446400000") or as calendar dates ("2019-05-10",
 * optionally followed by a time, "2019-05-10T12:30:00").
 */
object Utils {

    /** Minor units per major unit when the currency is not known: hundredths. */
    private const val DEFAULT_FRACTION_DIGITS = 2

    /**
     * Tried in order, longest first, because parsing may stop before the end of the text.
     * "yyyy-MM-dd" alone would accept "2019-05-10T12:30:00" and drop the time.
     */
    private val DATE_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd")
    /**
     * Any all-digit text is taken as milliseconds, so "20190510" is a moment in 1970, not a date.
     */
    private val EPOCH_MILLIS = Regex("-?\\d+")

    /** "250", "USD" gives "$2.50". */
    fun getFormattedMUAmount(amountMinorUnits: String?, currency: String?): String =
            formatMinorUnits(parseNumber(amountMinorUnits), currency)

    /** 750.0, "USD" gives "$7.50". */
    fun getFormattedMUAmount(amountMinorUnits: Double?, currency: String?): String =
            formatMinorUnits(amountMinorUnits?.let { BigDecimal.valueOf(it) }, currency)

    /** The amount with the tip added, both in minor units: "1000" + "150" in USD gives "$11.50". */
    fun getFormattedMUAmountIncTip(amountMinorUnits: String?, currency: String?, tipMinorUnits: String?): String {
        // A missing amount gives "", but a missing or unreadable tip counts as zero.
        val amount = parseNumber(amountMinorUnits) ?: return ""
        return formatMinorUnits(amount.add(parseNumber(tipMinorUnits) ?: BigDecimal.ZERO), currency)
    }

    /**
     * One share of the amount split [splits] ways, rounded to a whole minor unit: "1000" in USD split 3
     * ways gives "$3.33".
     */
    fun getFormattedMUSplitAmount(amountMinorUnits: String?, currency: String?, splits: Int): String {
        val amount = parseNumber(amountMinorUnits) ?: return ""
        // A splits value of 1, 0 or less gives the whole amount. A share is rounded half up to a
        // whole minor unit, so 1000 split 6 ways is 167 each. Shares need not add back up: 3 × 333
        // is 999.
        val share = if (splits > 1) amount.divide(BigDecimal(splits), 0, RoundingMode.HALF_UP) else amount
        return formatMinorUnits(share, currency)
    }

    /** An amount given in major units: "2.5", "USD" gives "$2.50". */
    fun getFormattedAmount(amount: String?, currency: String?): String {
        val value = parseNumber(amount) ?: return ""
        return formatMajorUnits(value, currency)
    }

    /** Minor units as a plain number without the currency: "123456" gives "1,234.56". */
    fun getLocaleFormattedMUAmountWithoutCurrency(amountMinorUnits: String?): String {
        val amount = parseNumber(amountMinorUnits) ?: return ""
        // Always two decimals, whatever the currency: "500" gives "5.00", and a German locale
        // writes "1.234,56".
        return numberFormat(DEFAULT_FRACTION_DIGITS).format(amount.movePointLeft(DEFAULT_FRACTION_DIGITS))
    }

    /** The symbol of the currency in the device's locale ("USD" gives "$"); the code itself when unknown. */
    fun getFormattedCurrency(currency: String?): String =
            toCurrency(currency)?.getSymbol(Locale.getDefault()) ?: currency ?: ""

    /**
     * An amount typed in major units as minor units: "12.5" gives "1250", rounded to a whole minor unit.
     * Text that is not a number comes back unchanged.
     */
    fun getAmountMinorUnits(amount: String): String {
        val value = parseNumber(amount) ?: return amount
        // Always two decimals: "12.345" becomes 1234.5, which rounds to "1235".
        return value.movePointRight(DEFAULT_FRACTION_DIGITS).setScale(0, RoundingMode.HALF_UP).toPlainString()
    }

    /** True when the amount is zero, missing or unreadable. */
    fun isMUAmountZero(amountMinorUnits: String?): Boolean {
        val amount = parseNumber(amountMinorUnits) ?: return true
        // signum ignores scale, so "0.00" and "-0" count as zero too.
        return amount.signum() == 0
    }

    /** The moment [timestampMillis] (epoch milliseconds) in the device's time zone, as [pattern] writes it. */
    fun getFormattedDate(timestampMillis: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestampMillis))

    fun getFormattedDate(timestampMillis: Double, pattern: String): String =
            getFormattedDate(timestampMillis.toLong(), pattern)

    /**
     * [date] (epoch milliseconds or a calendar date) written as [pattern] in the time zone [timeZone]
     * (an id such as "Europe/London"; the device's zone when null). A calendar date is read in that zone
     * too, so "2019-05-10" stays the 10th. Text that is no date comes back unchanged; null gives null.
     */
    fun formatDate(pattern: String, timeZone: String?, date: String?): String? {
        if (date == null) {
            return null
        }
        // TimeZone.getTimeZone gives GMT for an id it does not know.
        val zone = if (timeZone != null) TimeZone.getTimeZone(timeZone) else TimeZone.getDefault()
        val parsed = parseDate(date, zone) ?: return date
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = zone
        return format.format(parsed)
    }

    /** True when [first] is an earlier date or moment than [second]; false when either is missing or no date. */
    fun isBefore(first: String?, second: String?): Boolean {
        if (first == null || second == null) {
            return false
        }
        // Both are read in the device zone, so calendar dates become local midnights; an equal
        // pair gives false.
        val zone = TimeZone.getDefault()
        val firstDate = parseDate(first, zone) ?: return false
        val secondDate = parseDate(second, zone) ?: return false
        return firstDate.before(secondDate)
    }

    /**
     * The phone number as the server takes it: digits only, without the international prefix ("+" or
     * "00") and the country calling code: "+44 7700 900123" with code "+44" gives "7700900123". A
     * number written without the international prefix keeps all its digits.
     */
    fun stripPhoneNumber(countryCode: String?, phoneNumber: String): String {
        val trimmed = phoneNumber.trim()
        var digits = trimmed.filter { it.isDigit() }
        // "+" is checked on the text and "00" on the digits, so "(00) 44 ..." counts as
        // international too.
        val international = trimmed.startsWith("+") || digits.startsWith("00")
        if (!international) {
            return digits
        }
        if (!trimmed.startsWith("+")) {
            // Only the "00" form gets here, so the removed digits are those zeros. For example,
            // "0044 7700 900123" with code "+44" gives "447700900123", then "7700900123".
            digits = digits.substring(2)
        }
        val code = countryCode?.filter { it.isDigit() }.orEmpty()
        if (code.isNotEmpty() && digits.startsWith(code)) {
            digits = digits.substring(code.length)
        }
        return digits
    }

    private fun formatMinorUnits(amountMinorUnits: BigDecimal?, currency: String?): String {
        if (amountMinorUnits == null) {
            return ""
        }
        // The currency decides the shift: "250" is 2.50 in USD, 250 in JPY, and 2.50 for an
        // unknown code.
        return formatMajorUnits(amountMinorUnits.movePointLeft(fractionDigits(currency)), currency)
    }

    private fun formatMajorUnits(amount: BigDecimal, currency: String?): String {
        val known = toCurrency(currency)
        val digits = fractionDigits(currency)
        if (known == null) {
            val number = numberFormat(digits).format(amount)
            // An unknown code is written as the caller gave it, before a number with two decimals:
            // "points" with 2.5 gives "points 2.50".
            return if (currency.isNullOrBlank()) number else "$currency $number"
        }
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = known
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        // Rounds half up, not half even as NumberFormat does by default, so 2.345 dollars shows as
        // "$2.35", not "$2.34".
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(amount)
    }

    private fun numberFormat(digits: Int): NumberFormat {
        val format = NumberFormat.getNumberInstance(Locale.getDefault())
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        format.roundingMode = RoundingMode.HALF_UP
        return format
    }

    private fun fractionDigits(currency: String?): Int {
        val digits = toCurrency(currency)?.defaultFractionDigits ?: DEFAULT_FRACTION_DIGITS
        // Pseudo-currencies such as XXX report -1, which falls back to two digits.
        return if (digits < 0) DEFAULT_FRACTION_DIGITS else digits
    }

    private fun toCurrency(currency: String?): Currency? {
        if (currency.isNullOrBlank()) {
            return null
        }
        return try {
            // Trimmed and upper-cased, so " usd " finds USD. A code Currency does not know throws
            // IllegalArgumentException, which is read as no currency.
            Currency.getInstance(currency.trim().uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun parseNumber(text: String?): BigDecimal? {
        if (text == null || text.isBlank()) {
            return null
        }
        return try {
            // BigDecimal accepts "+5" and "1e3" but not "1,000", which gives null and so "" from
            // the formatters.
            BigDecimal(text.trim())
        } catch (e: NumberFormatException) {
            null
        }
    }

    private fun parseDate(text: String, zone: TimeZone): Date? {
        val trimmed = text.trim()
        if (EPOCH_MILLIS.matches(trimmed)) {
            // More digits than a Long holds give null at once, without trying the patterns.
            return trimmed.toLongOrNull()?.let { Date(it) }
        }
        for (pattern in DATE_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = zone
            // Not lenient, so "2019-13-40" is refused rather than rolled into the next year;
            // Locale.US keeps the fixed patterns apart from the device's language.
            format.isLenient = false
            // With a ParsePosition, failure gives null instead of throwing, and trailing text is
            // ignored: in "2019-05-10T12:30:00Z" the Z is dropped and the time is read in zone.
            val parsed = format.parse(trimmed, ParsePosition(0))
            if (parsed != null) {
                return parsed
            }
        }
        return null
    }
}
