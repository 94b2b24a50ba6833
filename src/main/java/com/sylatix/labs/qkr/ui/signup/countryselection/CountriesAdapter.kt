/*
 * Lists the countries offered at sign-up. Each row binds a name and a flag image loaded from the
 * country's image URL, with the default flag drawable passed to the loader. A tap hands that row's
 * country to the callback given by the caller.
 */
package com.sylatix.labs.qkr.ui.signup.countryselection

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader

/**
 * The country list of sign-up: flag and name; a tap picks the country.
 */
class CountriesAdapter(private val countries: List<CountryModel>?,
                       private val onCountryClicked: (CountryModel) -> Unit) : RecyclerView.Adapter<CountriesAdapter.CountryViewHolder>() {

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.country_flag)
        val name: TextView = view.findViewById(R.id.country_list_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
            CountryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_signup_country, parent, false))

    /**
     * A null list counts as empty, so onBindViewHolder is never reached with a null list and the
     * !! below holds.
     */
    override fun getItemCount(): Int = countries?.size ?: 0

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries!![position]
        holder.name.text = country.name
        MyImageLoader.loadImage(holder.itemView.context, country.imageUrl, R.drawable.ic_flag_default, holder.flag)
        // The listener is replaced on every bind, so a recycled row reports the country it shows
        // now.
        holder.itemView.setOnClickListener { onCountryClicked(country) }
    }
}
