package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A free-text input; cursorStartPosition keeps the cursor where the user left it when the row is
 * bound again.
 */
@Keep
@Parcelize
data class DynamicInputEditTextDto(
    override val id: String,
    override var value: String? = "",
    val cursorStartPosition: Int = 0,
    override val format: String? = null,
    override val errorMessage: String? = null,
    override val label: String = "",
    override val required: Boolean = false,
    override val dynamicInputRequired: Boolean? = null
) :
    BaseDynamicInputDto(), Parcelable {

    /**
     * Same item only when the other is also a text input with an equal id.
     */
    override fun areItemsTheSame(newItem: BaseDynamicInputDto): Boolean {
        // A row that changes input type counts as a new item, even with the same id.
        return when (newItem) {
            is DynamicInputEditTextDto -> this.id == newItem.id
            else -> false
        }
    }

    /**
     * Only the value is compared.
     */
    override fun areContentsTheSame(newItem: BaseDynamicInputDto): Boolean {
        // A change only in label, format or cursor position does not rebind the row.
        return when (newItem) {
            is DynamicInputEditTextDto -> this.value == newItem.value
            else -> false
        }
    }

    /**
     * A new object, so setting value on the copy leaves this one unchanged.
     */
    override fun copyDynamicInputListRowBaseClass(): BaseDynamicInputDto {
        return this.copy()
    }
}
