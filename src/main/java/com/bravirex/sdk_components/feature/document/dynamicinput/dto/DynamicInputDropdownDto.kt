/*
 * A dropdown row that compares rows and copies itself the same way the date row does, and also
 * carries a type string and a list of options.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DynamicInputDropdownDto(
    override val id: String,
    val type: String,
    val options: List<RowListOptions>,
    override val label: String = "",
    override var value: String? = "",
    override val required: Boolean = false,
    override val dynamicInputRequired: Boolean? = null
) :
    BaseDynamicInputDto(), Parcelable {

    override fun areItemsTheSame(newItem: BaseDynamicInputDto): Boolean {
        return when (newItem) {
            is DynamicInputDropdownDto -> this.id == newItem.id
            else -> {
                false
            }
        }
    }

    /**
     * Type and options are ignored, so rows with different option lists but equal values count as
     * the same content. A row of another subclass never matches.
     */
    override fun areContentsTheSame(newItem: BaseDynamicInputDto): Boolean {
        return when (newItem) {
            is DynamicInputDropdownDto -> this.value == newItem.value
            else -> {
                false
            }
        }
    }

    /**
     * The data class copy keeps every field, and value stays separately mutable on the copy.
     */
    override fun copyDynamicInputListRowBaseClass(): BaseDynamicInputDto {
        return this.copy()
    }
}
