package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The images the fields were read from, shown above them: the front page and, for two-sided
 * documents, the back page.
 */
@Keep
@Parcelize
data class DynamicInputImageDto(
    override val id: String,
    val frontImageUri: String?,
    val lastImageUri: String?
) :
    BaseDynamicInputDto(), Parcelable {

    /**
     * Rows of another input type are never the same item; the converter always uses the id
     * "images".
     */
    override fun areItemsTheSame(newItem: BaseDynamicInputDto): Boolean {
        return when (newItem) {
            is DynamicInputImageDto -> this.id == newItem.id
            else -> false
        }
    }

    /**
     * Images are not edited, so only the two URIs are compared.
     */
    override fun areContentsTheSame(newItem: BaseDynamicInputDto): Boolean {
        return when (newItem) {
            is DynamicInputImageDto ->
                frontImageUri == newItem.frontImageUri && lastImageUri == newItem.lastImageUri
            else -> false
        }
    }

    /**
     * A new object; the URIs are strings, so nothing is shared that can change.
     */
    override fun copyDynamicInputListRowBaseClass(): BaseDynamicInputDto {
        return this.copy()
    }
}
