/*
 * Binds one dropdown field by building a CustomizableAdapter from the DTO and preselecting the
 * option whose value matches the stored one. Each selection goes to handler as a DTO copy that
 * carries the chosen option's value and the bound position.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.viewholders

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.ui.CustomizableAdapter
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputViewModel
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto

internal class DynamicInputDropdownViewHolder(
    private val appearanceManager: AppearanceManager,
    view: View,
    val handler: ((dto: DynamicInputDropdownDto, position: Int) -> Unit)?
) : BaseViewHolder(view) {

    private val spinner: Spinner = view.findViewById(R.id.spinnerProofOfOptionList)
    private val label: TextView = view.findViewById(R.id.tvCustomInputOptionsETLabel)

    override fun bindView(model: DynamicInputViewModel.UiModel, position: Int) {
        val dto: DynamicInputDropdownDto = model.input as DynamicInputDropdownDto

        val adapter = CustomizableAdapter(
            context = itemView.context,
            dto = dto,
            appearanceManager = appearanceManager
        )
        spinner.adapter = adapter

        // Find the index of the value in the options list
        val index = dto.options.map { it.value }.indexOf(dto.value).takeIf { it != -1 }
        // With option values A, B and C and a stored value B, the index is 1. A stored value
        // missing from the list gives -1, which becomes null, so no selection is set and the
        // spinner keeps its default row.
        index?.let { spinner.setSelection(it) }

        appearanceManager.setUpAppearance(itemView)
        label.text = dto.label
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, selected: Int, id: Long) {
                // The spinner position indexes dto.options directly, so the adapter's rows must
                // follow that list's order.
                handler?.invoke(dto.copy(value = dto.options[selected].value), position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}
