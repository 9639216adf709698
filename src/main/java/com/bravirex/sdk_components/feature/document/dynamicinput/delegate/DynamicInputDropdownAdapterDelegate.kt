package com.bravirex.sdk_components.feature.document.dynamicinput.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.BaseViewHolder
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.DynamicInputDropdownViewHolder

/**
 * Rows for dropdown inputs; a chosen option goes to [handler] with the row's position.
 */
internal class DynamicInputDropdownAdapterDelegate(
    private val appearanceManager: AppearanceManager,
    private val handler: (dto: DynamicInputDropdownDto, position: Int) -> Unit
) : DynamicInputAdapterDelegate {

    /**
     * Also takes any field the converter made a dropdown because it had options, whatever its
     * type.
     */
    override fun isForInput(input: BaseDynamicInputDto): Boolean = input is DynamicInputDropdownDto

    /**
     * Inflated with attachToRoot false, as the RecyclerView attaches the row itself; every row
     * shares the same handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        DynamicInputDropdownViewHolder(
            appearanceManager,
            LayoutInflater.from(parent.context).inflate(R.layout.metamap_item_dynamic_input_dropdown, parent, false),
            handler
        )
}
