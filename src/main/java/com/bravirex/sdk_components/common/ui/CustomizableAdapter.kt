package com.bravirex.sdk_components.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.RowListOptions

/**
 * Spinner adapter listing the options of a dropdown input by their labels, in the order of
 * [DynamicInputDropdownDto.options], styled with the flow's appearance.
 */
internal class CustomizableAdapter(
    context: Context,
    dto: DynamicInputDropdownDto,
    private val appearanceManager: AppearanceManager
) : ArrayAdapter<RowListOptions>(context, 0, dto.options) {

    /**
     * The row of the closed spinner, showing the selected option.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindRow(R.layout.metamap_item_por_type, position, parent)

    /**
     * Each row of the opened list, which uses its own layout.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindRow(R.layout.metamap_spinner_por_type, position, parent)

    /**
     * Both layouts must contain R.id.container and R.id.tvItemPortype, since requireViewById
     * throws when either is missing.
     */
    private fun bindRow(@LayoutRes layout: Int, position: Int, parent: ViewGroup): View {
        // A new row is inflated on every call, and convertView is not used.
        val row = LayoutInflater.from(context).inflate(layout, parent, false)
        appearanceManager.setUpAppearance(ViewCompat.requireViewById<ViewGroup>(row, R.id.container))
        ViewCompat.requireViewById<TextView>(row, R.id.tvItemPortype).text = getItem(position)?.label
        return row
    }
}
