/*
 * Feeds a list of CountryModel to a Spinner. getView fills the closed field and getDropDownView
 * fills each row of the open list, and both go through dialCode so the code reads the same in both
 * places. countryModels is a plain field read on every call, so assigning it does not notify the
 * spinner; the caller must call notifyDataSetChanged afterwards.
 */
package com.sylatix.labs.qkr.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.utils.StringUtils

/**
 * Countries of a phone-number spinner: the closed spinner shows the dialling code ("+44"), the
 * open list the country name with its code ("United Kingdom (+44)").
 */
class CountryAdapter(context: Context) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Positions index this list directly, so getItem throws for any position outside it.
     */
    var countryModels: List<CountryModel> = emptyList()

    override fun getCount(): Int = countryModels.size

    override fun getItem(position: Int): CountryModel = countryModels[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only when it is a TextView; the root of each platform spinner
        // layout is a TextView, which the cast relies on.
        val view = convertView as? TextView
                ?: inflater.inflate(android.R.layout.simple_spinner_item, parent, false) as TextView
        view.text = dialCode(getItem(position))
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView
                ?: inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false) as TextView
        val country = getItem(position)
        val code = dialCode(country)
        // Example: name "United Kingdom" with code "44" gives "United Kingdom (+44)", a country
        // with no code shows just its name, and a null name becomes empty text.
        view.text = if (code.isEmpty()) country.name ?: "" else "${country.name ?: ""} ($code)"
        return view
    }

    companion object {
        /** The dialling code with one leading "+", or "" when the country has none. */
        @JvmStatic
        fun dialCode(country: CountryModel): String {
            val code = country.phoneCountryCode
            if (StringUtils.isEmpty(code)) {
                return ""
            }
            // Example: "44" becomes "+44" and "+44" stays as it is, so a code never gets two plus
            // signs.
            return if (code!!.startsWith("+")) code else "+$code"
        }
    }
}
