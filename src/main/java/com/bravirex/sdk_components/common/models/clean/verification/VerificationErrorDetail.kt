/*
 * Holds an optional error text and cannot be parceled on its own.
 */
package com.bravirex.sdk_components.common.models.clean.verification

data class VerificationErrorDetail(val text: String?)
