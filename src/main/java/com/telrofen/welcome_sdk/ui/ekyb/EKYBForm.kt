package com.telrofen.welcome_sdk.ui.ekyb

/**
 * The business data the user entered on the eKYB screen, sent to the server for its checks.
 */
data class EKYBForm(
    val businessName: String,
    val houseNumber: String,
    val street: String,
    val addressLine2: String,
    val country: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val taxId: String
)
