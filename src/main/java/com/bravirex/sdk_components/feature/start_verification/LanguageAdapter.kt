/*
 * Shows every Language value as a row with a radio button and keeps a single selection by language
 * id. Each bind colours the row from the appearance data and checks the radio only when the row's
 * id equals selectedLanguageId. A click tracks a selection event, moves selectedLanguageId to that
 * row, and rebinds the previous and new rows. The hosting fragment reads selectedLanguageId back
 * when the user confirms.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Selected
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.Language

internal class LanguageAdapter(
    var selectedLanguageId: String,
    val appearanceManager: AppearanceManager,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Adapter position n always maps to languages[n], so the enum order is the on-screen order.
     */
    private val languages = Language.values()

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val languageLabel: TextView = itemView.findViewById(R.id.tvHeadingLanguage)
        private val radioButton: RadioButton = itemView.findViewById(R.id.rbItem)
        private val containerView: LinearLayout = itemView.findViewById(R.id.container_language)

        // The colours are read once, when the holder is constructed, not on every bind.
        private val appearanceData = appearanceManager.appearanceData

        private val backgroundColor = appearanceData.backgroundAltColor
        private val bodyTextColor = appearanceData.bodyTextColor

        fun bind(language: Language, isSelected: Boolean) {

            appearanceManager.setUpFonts(languageLabel)

            languageLabel.text = itemView.context.getString(language.titleRes)
            languageLabel.setTextColor(bodyTextColor)

            // Both the unchecked and the checked state map to the accent colour, so the radio tint
            // does not change with the checked state.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked),
                ),
                intArrayOf(
                    appearanceData.accentColor,
                    appearanceData.accentColor
                )
            )

            radioButton.buttonTintList = colorStateList
            radioButton.isChecked = isSelected
            itemView.isSelected = isSelected

            containerView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.metamap_item_language, viewGroup, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        // Only the row whose id equals selectedLanguageId is shown as checked. If that id matches
        // no language, no row is checked.
        holder.bind(language, language.id == selectedLanguageId)
        holder.itemView.tag = language.id
        holder.itemView.setOnClickListener {
            track(UserActionEvent(Selected(language.id), "languageSelect", "languageSelector"))
            // The old index is looked up before selectedLanguageId is overwritten. For example,
            // with the selected language at 0 and a click at 2, prevIndex is 0, so rows 0 and 2
            // rebind. If no language matched, prevIndex is -1 and only the clicked row rebinds.
            val prevIndex = languages.indexOfFirst { it.id == selectedLanguageId }
            selectedLanguageId = language.id
            if (prevIndex >= 0) {
                notifyItemChanged(prevIndex)
            }
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = languages.size
}
