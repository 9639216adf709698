package com.bravirex.sdk_components.feature.document.adapter

import com.bravirex.sdk_components.common.models.clean.Document

/**
 * A document offered on the document selection screen, and whether it is the chosen one.
 */
internal data class DocumentWrapper(
    val document: Document,
    val isSelected: Boolean
)
