package com.bravirex.sdk_components.feature.document.dynamicinput.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.BaseViewHolder
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.DynamicInputDateListViewHolder

/**
 * Rows for date inputs; a picked date goes to [handler] with the row's position.
 */
internal class DynamicInputDateAdapterDelegate(
    private val appearanceManager: AppearanceManager,
    private val handler: (dto: DynamicInputDateDTO, position: Int) -> Unit
) : DynamicInputAdapterDelegate {

    /**
     * Exact type check; the adapter throws for an input that no delegate accepts.
     */
    override fun isForInput(input: BaseDynamicInputDto): Boolean = input is DynamicInputDateDTO

    /**
     * Inflated with attachToRoot false, as the RecyclerView attaches the row itself; every row
     * shares the same handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        DynamicInputDateListViewHolder(
            appearanceManager,
            LayoutInflater.from(parent.context).inflate(R.layout.metamap_item_dynamic_input_date, parent, false),
            handler
        )
}
