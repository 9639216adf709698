package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.Country

/**
 * The countries of the picker, one row each; a tap hands the row's country to [onPicked].
 */
internal class CountryPickAdapter(
    private val countries: List<Country>,
    private val onPicked: (Country) -> Unit
) : RecyclerView.Adapter<CountryPickAdapter.CountryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.metamap_item_country, parent, false)
        )

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(countries[position], onPicked)
    }

    override fun getItemCount(): Int = countries.size

    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(country: Country, onPicked: (Country) -> Unit) {
            itemView.findViewById<TextView>(R.id.tvCountryName).text = country.name
            itemView.setOnClickListener { onPicked(country) }
        }
    }
}
