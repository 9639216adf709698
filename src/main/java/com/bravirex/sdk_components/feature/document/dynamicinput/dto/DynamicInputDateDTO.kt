/*
 * A date row that fills in the base hooks. Its identity is its id, its content is only its value,
 * and copying uses the data class copy.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DynamicInputDateDTO(
    override val id: String,
    override var value: String? = "",
    override val format: String? = null,
    override val errorMessage: String? = null,
    override val label: String = "",
    override val required: Boolean = false,
    override val dynamicInputRequired: Boolean? = null
) :
    BaseDynamicInputDto(), Parcelable {

    /**
     * A row of any other subclass never matches, even when the ids are equal.
     */
    override fun areItemsTheSame(newItem: BaseDynamicInputDto): Boolean {
        return when (newItem) {
            is DynamicInputDateDTO -> this.id == newItem.id
            else -> {
                false
            }
        }
    }

    /**
     * Only value is compared, so a change to label, format, errorMessage or the required flags
     * alone still counts as the same content.
     */
    override fun areContentsTheSame(newItem: BaseDynamicInputDto): Boolean {
        return when (newItem) {
            is DynamicInputDateDTO -> this.value == newItem.value
            else -> {
                false
            }
        }
    }

    /**
     * The copy is shallow, so its value can be changed without touching this instance.
     */
    override fun copyDynamicInputListRowBaseClass(): BaseDynamicInputDto {
        return this.copy()
    }
}
