package com.bravirex.sdk_components.feature.document.dynamicinput.delegate

import android.view.ViewGroup
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.BaseViewHolder

/**
 * Makes the rows of one kind of dynamic input for the DynamicInputRecyclerAdapter.
 */
internal interface DynamicInputAdapterDelegate {

    /**
     * Whether this delegate shows [input].
     */
    fun isForInput(input: BaseDynamicInputDto): Boolean

    /**
     * The row is created unbound; the adapter binds it later through bindView.
     */
    fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder
}
