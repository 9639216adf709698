package com.bravirex.sdk_components.feature.document.dynamicinput.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.BaseViewHolder
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.DynamicInputImageViewHolder

/**
 * Rows showing the extracted document images; a tapped image goes to [handler] with its title.
 */
internal class DynamicInputImageAdapterDelegate(
    private val appearanceManager: AppearanceManager,
    private val handler: (uri: String, heading: String) -> Unit
) : DynamicInputAdapterDelegate {

    /**
     * The converter makes at most one such row, with id "images".
     */
    override fun isForInput(input: BaseDynamicInputDto): Boolean = input is DynamicInputImageDto

    /**
     * Inflated with attachToRoot false, as the RecyclerView attaches the row itself; every row
     * shares the same handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        DynamicInputImageViewHolder(
            appearanceManager,
            LayoutInflater.from(parent.context).inflate(R.layout.metamap_item_dynamic_input_image, parent, false),
            handler
        )
}
