/*
 * Pairs an optional result value with an optional error from one verification step.
 */
package com.bravirex.sdk_components.common.models.clean.verification

data class StepVerificationResult<T>(val data: T? = null, val error: VerificationError?)
