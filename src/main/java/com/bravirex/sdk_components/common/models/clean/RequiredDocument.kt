/*
 * Pairs a Document with its index and an isRoot flag.
 */
package com.bravirex.sdk_components.common.models.clean

data class RequiredDocument(
    val index: Int,
    val isRoot: Boolean,
    val doc: Document
)
