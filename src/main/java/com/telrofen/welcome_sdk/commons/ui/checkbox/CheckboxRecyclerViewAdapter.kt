package com.telrofen.welcome_sdk.commons.ui.checkbox

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of check boxes, one per text; [onCheckedChange] is told the item view and position each
 * time one is ticked or unticked.
 */
class CheckboxRecyclerViewAdapter(
    private val items: Array<String>,
    private val onCheckedChange: (android.view.View, Int) -> Unit
) : RecyclerView.Adapter<CheckboxRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /**
     * Ticks are kept by position, because recycled check boxes don't keep their own state; all
     * start unticked.
     */
    private val checked = BooleanArray(items.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val checkBox = CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(checkBox)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Cleared before isChecked is set, or restoring a recycled box would report a change for
        // the wrong item.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = items[position]
        holder.checkBox.isChecked = checked[position]
        holder.checkBox.setOnCheckedChangeListener { view, isChecked ->
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                checked[adapterPosition] = isChecked
                onCheckedChange(view, adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
