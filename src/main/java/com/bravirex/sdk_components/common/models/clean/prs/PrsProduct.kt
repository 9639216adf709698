/*
 * Names a product and attaches its PrsConfig; data class equality compares both fields.
 */
package com.bravirex.sdk_components.common.models.clean.prs

data class PrsProduct(
    val name: String,
    val prsConfig: PrsConfig
)
