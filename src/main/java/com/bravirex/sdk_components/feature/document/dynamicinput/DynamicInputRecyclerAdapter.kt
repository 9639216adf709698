package com.bravirex.sdk_components.feature.document.dynamicinput

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bravirex.sdk_components.feature.document.dynamicinput.delegate.DynamicInputAdapterDelegate
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.BaseViewHolder

/**
 * The dynamic input form. Each row is made by the first added delegate that handles its input;
 * an input that no delegate handles is an error.
 */
internal class DynamicInputRecyclerAdapter :
    ListAdapter<DynamicInputViewModel.UiModel, BaseViewHolder>(DIFF) {

    /**
     * Order matters: the view type is a delegate's index here, so delegates are added before the
     * first layout and never reordered or removed.
     */
    private val delegates = mutableListOf<DynamicInputAdapterDelegate>()

    fun addDelegate(delegate: DynamicInputAdapterDelegate) {
        delegates.add(delegate)
    }

    override fun getItemViewType(position: Int): Int {
        val input = getItem(position).input
        // The first match wins, so a delegate that also accepts another delegate's inputs shadows
        // it when added earlier.
        val index = delegates.indexOfFirst { it.isForInput(input) }
        // Throws IllegalArgumentException on layout, not silently skipping the row.
        require(index >= 0) { "No delegate for ${input::class.java.simpleName}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The position is handed to the row so its edits can be sent back for that position.
        holder.bindView(getItem(position), position)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DynamicInputViewModel.UiModel>() {
            override fun areItemsTheSame(
                oldItem: DynamicInputViewModel.UiModel,
                newItem: DynamicInputViewModel.UiModel
            ) = oldItem.input.areItemsTheSame(newItem.input)

            // showError counts as content, so a row rebinds when it first becomes edited even if
            // its value is unchanged.
            override fun areContentsTheSame(
                oldItem: DynamicInputViewModel.UiModel,
                newItem: DynamicInputViewModel.UiModel
            ) = oldItem.input.areContentsTheSame(newItem.input) && oldItem.showError == newItem.showError
        }
    }
}
