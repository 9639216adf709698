package com.bravirex.sdk_components.feature.document.dynamicinput.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.BaseViewHolder
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.DynamicInputEditTextViewHolder

/**
 * Rows for text inputs; edited text goes to [handler] with the row's position.
 */
internal class DynamicInputEditTextAdapterDelegate(
    private val appearanceManager: AppearanceManager,
    private val handler: (dto: DynamicInputEditTextDto, position: Int) -> Unit
) : DynamicInputAdapterDelegate {

    /**
     * The converter's fallback rows, so any field not a date or dropdown lands here.
     */
    override fun isForInput(input: BaseDynamicInputDto): Boolean = input is DynamicInputEditTextDto

    /**
     * Inflated with attachToRoot false, as the RecyclerView attaches the row itself; every row
     * shares the same handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        DynamicInputEditTextViewHolder(
            appearanceManager,
            LayoutInflater.from(parent.context).inflate(R.layout.metamap_item_dynamic_input_edit_text, parent, false),
            handler
        )
}
