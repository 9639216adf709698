package com.bravirex.sdk_components.feature.document.dynamicinput.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputViewModel

/**
 * A row of the dynamic input form, bound to one input of the form.
 */
internal abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * position is the adapter position at bind time; edits reported with it are dropped by
     * updateData if it is out of range.
     */
    abstract fun bindView(model: DynamicInputViewModel.UiModel, position: Int)
}
