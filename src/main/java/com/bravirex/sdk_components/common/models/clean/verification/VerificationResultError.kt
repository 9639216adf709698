package com.bravirex.sdk_components.common.models.clean.verification

/**
 * The error of a processed input: its code, whether the flow may go on without the input, and the
 * server's text.
 */
data class VerificationResultError(
    val code: String,
    val isOptional: Boolean,
    val details: VerificationErrorDetail?
)
