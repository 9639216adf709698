package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * One field the server read from a document that the user is asked to confirm or fill: its id,
 * its kind ("text", "date" or "select"), label, current value, whether it must be filled, the date
 * format of a date field and the options of a select field.
 */
@Serializable
data class DocumentFields(
    val id: String,
    val type: String? = null,
    val label: String? = null,
    val value: String? = null,
    val required: Boolean? = null,
    val format: String? = null,
    val options: List<Options>? = null
)
