/*
 * Binds one date field in the dynamic input list, showing the stored value, the label and a
 * pattern error, and uses a date picker in place of typing. A picked date does not change the view
 * directly. It goes to handler as a copy of the DTO plus the bound position, so the field only
 * changes when the owner binds it again with new data.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.viewholders

import android.view.View
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputViewModel
import com.bravirex.sdk_components.feature.document.dynamicinput.custom.DateUtils
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.widget.MetamapEditText
import com.bravirex.sdk_components.widget.hideKeyboard

internal class DynamicInputDateListViewHolder(
    private val appearanceManager: AppearanceManager,
    view: View,
    val handler: ((dto: DynamicInputDateDTO, position: Int) -> Unit)?
) : BaseViewHolder(view) {

    val editTextValue: MetamapEditText = view.findViewById(R.id.etDynamicInput)
    private val label: TextView = view.findViewById(R.id.tvCustomInputETLabel)
    private val tvError: TextView = view.findViewById(R.id.tvError)

    override fun bindView(model: DynamicInputViewModel.UiModel, position: Int) {
        val dto: DynamicInputDateDTO = model.input as DynamicInputDateDTO
        appearanceManager.setUpAppearance(itemView)
        // Not focusable, so a tap reaches the click listener below rather than bringing up the
        // soft keyboard for free text.
        editTextValue.isFocusable = false
        editTextValue.setText(dto.value)
        editTextValue.hint = dto.label
        label.text = dto.label

        tvError.text = itemView.context.getString(R.string.metamap_dynamicinput_patter_match_error)

        // Both flags must agree: showError true with isValid false shows the message and the red
        // state, and any other pair hides them.
        val showError: Boolean = (model.showError && !model.isValid)
        tvError.visibility = if (showError) View.VISIBLE else View.GONE
        editTextValue.setError(showError)
        editTextValue.setOnClickListener {
            editTextValue.hideKeyboard()
            // The picker opens at the current stored value, and the chosen date travels only
            // through handler, never straight into the field.
            DateUtils().openDatePicker(
                dto.value,
                it.context
            ) { date ->
                handler?.invoke(dto.copy(value = date), position)
            }
        }
    }
}
