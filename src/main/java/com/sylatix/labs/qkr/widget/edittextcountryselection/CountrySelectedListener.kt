/*
 * The callback carries no arguments, so the implementer learns only that a tap happened.
 */
package com.sylatix.labs.qkr.widget.edittextcountryselection

/**
 * Told when the user taps the flag or the text of an [EditTextCountrySelector], to pick a country.
 */
interface CountrySelectedListener {
    fun onFlagClicked()
}
