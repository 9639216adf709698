package com.bravirex.sdk_components.feature.document.dynamicinput

import com.bravirex.sdk_components.common.models.socket.response.join_room.DocumentFields
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.RowListOptions

/**
 * Turns the document fields of an upload response into the rows of the dynamic input screen.
 */
object Convertors {

    /**
     * Field types are compared as exact strings, so "Date" or "SELECT" falls through to the later
     * branches.
     */
    const val TYPE_DATE = "date"
    const val TYPE_SELECT = "select"
    /**
     * The id of the single image row built here; the image row's DiffUtil identity compares ids,
     * so the constant keeps the row the same item across updates.
     */
    const val IMAGES_ID = "images"

    /**
     * A "date" field becomes a date row, a "select" field or any field with options a dropdown,
     * every other field a text row; the order of the fields is kept.
     */
    fun List<DocumentFields>.toDynamicInputResponseDTO(): List<BaseDynamicInputDto> = map { field ->
        when {
            // Checked first, so a date field that also carries options still becomes a date row.
            field.type == TYPE_DATE -> DynamicInputDateDTO(
                id = field.id,
                value = field.value,
                format = field.format,
                label = field.label.orEmpty(),
                required = field.required ?: false
            )

            // Non-null options make a dropdown whatever the type, even an empty list; the given
            // type is kept and a null type becomes "select".
            field.type == TYPE_SELECT || field.options != null -> DynamicInputDropdownDto(
                id = field.id,
                type = field.type ?: TYPE_SELECT,
                options = field.options.orEmpty().map { RowListOptions(it.label, it.value) },
                label = field.label.orEmpty(),
                value = field.value,
                required = field.required ?: false
            )

            else -> DynamicInputEditTextDto(
                id = field.id,
                value = field.value,
                format = field.format,
                label = field.label.orEmpty(),
                required = field.required ?: false
            )
        }
    }

    /**
     * One image row holding the front image and the back image, if any.
     */
    fun toDynamicImageResponseDTO(frontUrl: String?, backUrl: String?): List<BaseDynamicInputDto> =
        listOf(DynamicInputImageDto(id = IMAGES_ID, frontImageUri = frontUrl, lastImageUri = backUrl))
}
