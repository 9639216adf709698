package com.bravirex.sdk_components.feature.document.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.feature.document.fragment.getDocTitle

/**
 * The documents a user may choose from, one selectable row each. Tapping a row selects it (and
 * only it) and reports its document to [onDocumentChosen].
 */
internal class DocumentsAdapter(
    private val appearanceManager: AppearanceManager,
    private val onDocumentChosen: (Document) -> Unit
) : ListAdapter<DocumentWrapper, DocumentsAdapter.DocumentViewHolder>(DIFF) {

    /**
     * Inner, so that binding can read the adapter's appearance manager.
     */
    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = ViewCompat.requireViewById(itemView, R.id.tvDocumentTitle)
        private val radioButton: RadioButton = ViewCompat.requireViewById(itemView, R.id.rbDocument)

        fun bind(item: DocumentWrapper) {
            val appearanceData = appearanceManager.appearanceData
            appearanceManager.setUpFonts(title)
            title.text = getDocTitle(itemView.context, item.document)
            title.setTextColor(appearanceData.titleTextColor)
            radioButton.buttonTintList = ColorStateList.valueOf(appearanceData.accentColor)
            radioButton.isChecked = item.isSelected
            // The row's selected state, besides the radio button, drives any selected-state
            // drawables of the row layout.
            itemView.isSelected = item.isSelected
            itemView.backgroundTintList = ColorStateList.valueOf(appearanceData.backgroundAltColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder =
        DocumentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.metamap_item_document, parent, false)
        )

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // The position is read at click time, since the bound position goes stale once the
            // list changes; NO_POSITION, for a row on its way out, ignores the click.
            val chosen = getItem(holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener)
            // Every row whose document equals the chosen one becomes selected, the rest
            // unselected; as a new list, only rows whose flag changed are rebound.
            submitList(currentList.map { it.copy(isSelected = it.document == chosen.document) })
            onDocumentChosen(chosen.document)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DocumentWrapper>() {
            // Rows match by document id; content equality then includes the selected flag.
            override fun areItemsTheSame(oldItem: DocumentWrapper, newItem: DocumentWrapper) =
                oldItem.document.id == newItem.document.id

            override fun areContentsTheSame(oldItem: DocumentWrapper, newItem: DocumentWrapper) =
                oldItem == newItem
        }
    }
}
