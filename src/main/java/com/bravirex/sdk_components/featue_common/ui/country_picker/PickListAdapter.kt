package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R

/**
 * The rows of a picker (countries, states), one per item under its [label]; a tap hands the row's
 * item to [onPicked].
 */
internal class PickListAdapter<T>(
    private val items: List<T>,
    private val label: (T) -> String,
    private val onPicked: (T) -> Unit
) : RecyclerView.Adapter<PickListAdapter.ItemViewHolder>() {

    /**
     * Every picker, states included, uses the country row layout, which must contain
     * tvCountryName.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.metamap_item_country, parent, false)
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // The tap handler captures the item bound now. A recycled row gets a new handler, so a tap
        // always reports the row's current item.
        holder.bind(label(item)) { onPicked(item) }
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(label: String, onClick: () -> Unit) {
            itemView.findViewById<TextView>(R.id.tvCountryName).text = label
            itemView.setOnClickListener { onClick() }
        }
    }
}
